/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, and get() autoboxes the static result.
 * The factory keeps no state, so create() hands out one shared instance, built lazily when
 * InstanceHolder is first touched.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels;

import dagger.internal.Factory;

public final class SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
