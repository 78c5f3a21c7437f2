/*
 * Supplies AddSubscriptionUseCase objects to Dagger's graph by delegating to DomainModule rather
 * than to a constructor. get() resolves a Context and a SubscriptionRepository from the stored
 * providers and passes them to provideAddSubscriptionUseCase, which calls the method on
 * DomainModule's INSTANCE and rejects a null result. create builds the factory from the two
 * providers.
 */
package com.example.hybridconnect.domain.di;

import android.content.Context;

import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository;
import com.example.hybridconnect.domain.subscriptions.AddSubscriptionUseCase;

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
public final class DomainModule_ProvideAddSubscriptionUseCaseFactory implements Factory<AddSubscriptionUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public DomainModule_ProvideAddSubscriptionUseCaseFactory(Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public AddSubscriptionUseCase get() {
    // Both providers are queried on each call, so the module method runs once for every get().
    return provideAddSubscriptionUseCase(contextProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static DomainModule_ProvideAddSubscriptionUseCaseFactory create(
      Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new DomainModule_ProvideAddSubscriptionUseCaseFactory(contextProvider, subscriptionRepositoryProvider);
  }

  public static AddSubscriptionUseCase provideAddSubscriptionUseCase(Context context,
      SubscriptionRepository subscriptionRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no injection site receives a null use case.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAddSubscriptionUseCase(context, subscriptionRepository));
  }
}
