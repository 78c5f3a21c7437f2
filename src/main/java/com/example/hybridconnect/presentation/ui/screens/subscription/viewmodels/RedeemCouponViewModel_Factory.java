/*
 * Builds RedeemCouponViewModel instances for Dagger by taking a SubscriptionRepository from the
 * stored provider on each get() call. Whether the repository itself is shared depends on how that
 * provider is bound, not on this factory. newInstance lets a caller that already holds a
 * repository skip the provider.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels;

import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemCouponViewModel_Factory implements Factory<RedeemCouponViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public RedeemCouponViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public RedeemCouponViewModel get() {
    // The provider is read here rather than in the constructor, so each get() yields a new view
    // model.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static RedeemCouponViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new RedeemCouponViewModel_Factory(subscriptionRepositoryProvider);
  }

  public static RedeemCouponViewModel newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new RedeemCouponViewModel(subscriptionRepository);
  }
}
