/*
 * Dagger modules that register AddConnectedAppViewModel with Hilt's view model map. BindsModule
 * puts the instance into the ViewModel map under its class key, and KeyModule adds the matching
 * key entry. Both classes have private constructors and are used only through their annotations.
 */
package com.example.hybridconnect.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddConnectedAppViewModel_HiltModules {
  private AddConnectedAppViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddConnectedAppViewModel.class)
    public abstract ViewModel binds(AddConnectedAppViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean itself carries nothing. This entry records AddConnectedAppViewModel as an
     * injectable key and must share the key used by binds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddConnectedAppViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
