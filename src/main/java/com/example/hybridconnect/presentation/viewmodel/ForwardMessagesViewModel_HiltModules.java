/*
 * Two Dagger modules enter ForwardMessagesViewModel into Hilt's ViewModel maps under one
 * LazyClassKey. The binds map holds the way to build it, and the key map marks it as available.
 */
package com.example.hybridconnect.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForwardMessagesViewModel_HiltModules {
  private ForwardMessagesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForwardMessagesViewModel.class)
    public abstract ViewModel binds(ForwardMessagesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean itself carries nothing. This entry records ForwardMessagesViewModel as an
     * injectable key and must share the key used by binds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ForwardMessagesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
