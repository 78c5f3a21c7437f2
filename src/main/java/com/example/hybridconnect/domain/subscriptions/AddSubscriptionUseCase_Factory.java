/*
 * Supplies AddSubscriptionUseCase instances for Dagger, pairing an Android Context with the
 * subscription repository. get resolves both providers on every call and passes them to
 * newInstance, context first, which calls the two-argument constructor.
 */
package com.example.hybridconnect.domain.subscriptions;

import android.content.Context;

import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSubscriptionUseCase_Factory implements Factory<AddSubscriptionUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public AddSubscriptionUseCase_Factory(Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public AddSubscriptionUseCase get() {
    // Nothing is cached, so each call returns a new use case. The Context passed in is whatever
    // the context binding supplies, unchanged.
    return newInstance(contextProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static AddSubscriptionUseCase_Factory create(Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new AddSubscriptionUseCase_Factory(contextProvider, subscriptionRepositoryProvider);
  }

  /**
   * The parameter order must match the use case's constructor, with the context before the
   * repository.
   */
  public static AddSubscriptionUseCase newInstance(Context context,
      SubscriptionRepository subscriptionRepository) {
    return new AddSubscriptionUseCase(context, subscriptionRepository);
  }
}
