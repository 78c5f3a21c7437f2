/*
 * Supplies SubscriptionIdFetcherUseCase instances for Dagger, pairing an Android Context with the
 * settings repository. get resolves both providers on every call and passes them to newInstance,
 * context first, which calls the two-argument constructor.
 */
package com.example.hybridconnect.domain.subscriptions;

import android.content.Context;

import com.example.hybridconnect.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionIdFetcherUseCase_Factory implements Factory<SubscriptionIdFetcherUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SubscriptionIdFetcherUseCase_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SubscriptionIdFetcherUseCase get() {
    // Nothing is cached, so each call returns a new fetcher. Sharing of the settings repository
    // depends on how its binding is scoped.
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get());
  }

  public static SubscriptionIdFetcherUseCase_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SubscriptionIdFetcherUseCase_Factory(contextProvider, settingsRepositoryProvider);
  }

  /**
   * The parameter order must match the constructor, with the context before the settings
   * repository.
   */
  public static SubscriptionIdFetcherUseCase newInstance(Context context,
      SettingsRepository settingsRepository) {
    return new SubscriptionIdFetcherUseCase(context, settingsRepository);
  }
}
