/*
 * Registers AppDetailsViewModel with Hilt through two Dagger map multibindings under the same
 * LazyClassKey. BindsModule supplies the instance for the ViewModel map, and KeyModule adds the
 * matching key entry; a lookup needs both.
 */
package com.example.hybridconnect.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppDetailsViewModel_HiltModules {
  /**
   * Private and empty, because the outer class only groups the two modules.
   */
  private AppDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppDetailsViewModel.class)
    public abstract ViewModel binds(AppDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean itself carries nothing. This entry records AppDetailsViewModel as an
     * injectable key and must share the key used by binds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AppDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
