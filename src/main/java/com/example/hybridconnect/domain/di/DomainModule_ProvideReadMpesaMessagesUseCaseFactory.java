/*
 * Builds a ReadMpesaMessagesUseCase by fetching an Android Context and a
 * SubscriptionIdFetcherUseCase from their providers and passing them to
 * DomainModule.INSTANCE.provideReadMpesaMessagesUseCase. The providers are wired in once through
 * create or the constructor. get() resolves them on every call and delegates to the static helper,
 * which rejects a null result.
 */
package com.example.hybridconnect.domain.di;

import android.content.Context;

import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase;
import com.example.hybridconnect.domain.usecase.ReadMpesaMessagesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideReadMpesaMessagesUseCaseFactory implements Factory<ReadMpesaMessagesUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionIdFetcherUseCase> subscriptionIdFetcherUseCaseProvider;

  public DomainModule_ProvideReadMpesaMessagesUseCaseFactory(Provider<Context> contextProvider,
      Provider<SubscriptionIdFetcherUseCase> subscriptionIdFetcherUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionIdFetcherUseCaseProvider = subscriptionIdFetcherUseCaseProvider;
  }

  @Override
  public ReadMpesaMessagesUseCase get() {
    // The Context is resolved first, then the fetcher use case. Both are looked up on every call,
    // so an unscoped fetcher binding yields a new fetcher for each use case built.
    return provideReadMpesaMessagesUseCase(contextProvider.get(), subscriptionIdFetcherUseCaseProvider.get());
  }

  public static DomainModule_ProvideReadMpesaMessagesUseCaseFactory create(
      Provider<Context> contextProvider,
      Provider<SubscriptionIdFetcherUseCase> subscriptionIdFetcherUseCaseProvider) {
    return new DomainModule_ProvideReadMpesaMessagesUseCaseFactory(contextProvider, subscriptionIdFetcherUseCaseProvider);
  }

  public static ReadMpesaMessagesUseCase provideReadMpesaMessagesUseCase(Context context,
      SubscriptionIdFetcherUseCase subscriptionIdFetcherUseCase) {
    // A null returned by the module method raises a NullPointerException here instead of becoming
    // a null use case.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideReadMpesaMessagesUseCase(context, subscriptionIdFetcherUseCase));
  }
}
