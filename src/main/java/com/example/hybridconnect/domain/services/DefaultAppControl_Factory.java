/*
 * Builds DefaultAppControl objects for Dagger. The factory holds providers for a Context and a
 * SettingsRepository. Each get call pulls one value from each provider and passes both to
 * newInstance, which runs the constructor.
 */
package com.example.hybridconnect.domain.services;

import android.content.Context;

import com.example.hybridconnect.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppControl_Factory implements Factory<DefaultAppControl> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DefaultAppControl_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Every call returns a distinct DefaultAppControl, because newInstance always uses new; any
   * reuse of one instance is up to whoever holds this factory.
   */
  @Override
  public DefaultAppControl get() {
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get());
  }

  public static DefaultAppControl_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DefaultAppControl_Factory(contextProvider, settingsRepositoryProvider);
  }

  public static DefaultAppControl newInstance(Context context,
      SettingsRepository settingsRepository) {
    return new DefaultAppControl(context, settingsRepository);
  }
}
