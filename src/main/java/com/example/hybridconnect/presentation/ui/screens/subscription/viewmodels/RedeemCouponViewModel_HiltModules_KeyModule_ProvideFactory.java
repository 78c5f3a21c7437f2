/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, and get() autoboxes the static result.
 * The factory keeps no state, so create() hands out one shared instance, built lazily when
 * InstanceHolder is first touched.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels;

import dagger.internal.Factory;

public final class RedeemCouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RedeemCouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RedeemCouponViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RedeemCouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedeemCouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
