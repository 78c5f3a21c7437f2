/*
 * Supplies DialUssdUseCase objects to Dagger's graph through DomainModule. get() resolves a
 * Context and a SubscriptionIdFetcherUseCase from the stored providers and passes them to
 * provideDialUssdUseCase, which calls the module's INSTANCE and throws if it gets null back.
 * create builds the factory from the two providers.
 */
package com.example.hybridconnect.domain.di;

import android.content.Context;

import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase;
import com.example.hybridconnect.domain.ussd.DialUssdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DomainModule_ProvideDialUssdUseCaseFactory implements Factory<DialUssdUseCase> {
  private final Provider<Context> contextProvider;

  // The fetcher use case is resolved from this provider on every get(), so each new
  // DialUssdUseCase receives whatever instance the provider supplies at that time.
  private final Provider<SubscriptionIdFetcherUseCase> subscriptionIdFetcherUseCaseProvider;

  public DomainModule_ProvideDialUssdUseCaseFactory(Provider<Context> contextProvider,
      Provider<SubscriptionIdFetcherUseCase> subscriptionIdFetcherUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionIdFetcherUseCaseProvider = subscriptionIdFetcherUseCaseProvider;
  }

  @Override
  public DialUssdUseCase get() {
    return provideDialUssdUseCase(contextProvider.get(), subscriptionIdFetcherUseCaseProvider.get());
  }

  public static DomainModule_ProvideDialUssdUseCaseFactory create(Provider<Context> contextProvider,
      Provider<SubscriptionIdFetcherUseCase> subscriptionIdFetcherUseCaseProvider) {
    return new DomainModule_ProvideDialUssdUseCaseFactory(contextProvider, subscriptionIdFetcherUseCaseProvider);
  }

  // Static so the module method can be called with values that are already resolved, skipping the
  // providers.
  public static DialUssdUseCase provideDialUssdUseCase(Context context,
      SubscriptionIdFetcherUseCase subscriptionIdFetcherUseCase) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideDialUssdUseCase(context, subscriptionIdFetcherUseCase));
  }
}
