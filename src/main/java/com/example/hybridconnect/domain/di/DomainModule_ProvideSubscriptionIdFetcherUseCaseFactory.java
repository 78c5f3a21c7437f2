/*
 * Supplies the SubscriptionIdFetcherUseCase, built by
 * DomainModule.INSTANCE.provideSubscriptionIdFetcherUseCase from an Android Context and a
 * SettingsRepository. Each get() resolves both providers and routes through the static helper,
 * which also serves callers that already hold the two instances.
 * DomainModule_ProvideReadMpesaMessagesUseCaseFactory takes a provider of this use case as one of
 * its inputs.
 */
package com.example.hybridconnect.domain.di;

import android.content.Context;

import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSubscriptionIdFetcherUseCaseFactory implements Factory<SubscriptionIdFetcherUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DomainModule_ProvideSubscriptionIdFetcherUseCaseFactory(
      Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SubscriptionIdFetcherUseCase get() {
    // The Context and then the SettingsRepository are resolved per call, and this factory caches
    // nothing.
    return provideSubscriptionIdFetcherUseCase(contextProvider.get(), settingsRepositoryProvider.get());
  }

  public static DomainModule_ProvideSubscriptionIdFetcherUseCaseFactory create(
      Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DomainModule_ProvideSubscriptionIdFetcherUseCaseFactory(contextProvider, settingsRepositoryProvider);
  }

  public static SubscriptionIdFetcherUseCase provideSubscriptionIdFetcherUseCase(Context context,
      SettingsRepository settingsRepository) {
    // A null from the module is rejected with a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSubscriptionIdFetcherUseCase(context, settingsRepository));
  }
}
