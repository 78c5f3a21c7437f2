/*
 * Adds RedeemCouponViewModel to two Hilt multibound maps under the same LazyClassKey. BindsModule
 * maps the key to the injected instance typed as ViewModel, and KeyModule maps the key to true.
 * Private constructors block outside instantiation of all three classes.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RedeemCouponViewModel_HiltModules {
  private RedeemCouponViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RedeemCouponViewModel.class)
    public abstract ViewModel binds(RedeemCouponViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RedeemCouponViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
