/*
 * Registers OffersViewModel in the component under one lazy class key, which Dagger stores by
 * class name so the class is loaded only when asked for. BindsModule maps that key to the injected
 * instance as a ViewModel. KeyModule maps the same key to a marker that the activity's factory
 * checks before it builds, so the two entries only work together.
 */
package com.example.hybridconnect.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OffersViewModel_HiltModules {
  private OffersViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OffersViewModel.class)
    public abstract ViewModel binds(OffersViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean itself carries nothing. This entry records OffersViewModel as an
     * injectable key and must share the key used by binds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OffersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
