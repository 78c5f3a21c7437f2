/*
 * Builds SubscriptionViewModel instances for Dagger from eight stored providers. They cover
 * payments, subscriptions, features, feature passes, adding subscriptions, dialing and formatting
 * USSD, and permission handling. create() and the constructor only store the providers. Each get()
 * asks every provider for a value and passes the values to newInstance, which calls the view
 * model's constructor. Whether those dependencies are shared between view models depends on how
 * each provider is bound, not on this factory.
 */
package com.example.hybridconnect.presentation.ui.screens.subscription.viewmodels;

import com.example.hybridconnect.domain.repository.PaymentRepository;
import com.example.hybridconnect.domain.repository.features.FeaturePassRepository;
import com.example.hybridconnect.domain.repository.features.FeatureRepository;
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository;
import com.example.hybridconnect.domain.subscriptions.AddSubscriptionUseCase;
import com.example.hybridconnect.domain.usecase.PermissionHandlerUseCase;
import com.example.hybridconnect.domain.ussd.DialUssdUseCase;
import com.example.hybridconnect.domain.ussd.FormatUssdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  /**
   * All fields are final and set once in the constructor. None is called until get() runs, so
   * building the factory builds no dependency.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<FeatureRepository> featureRepositoryProvider;

  private final Provider<FeaturePassRepository> featurePassRepositoryProvider;

  private final Provider<AddSubscriptionUseCase> addSubscriptionUseCaseProvider;

  private final Provider<DialUssdUseCase> dialUssdUseCaseProvider;

  private final Provider<FormatUssdUseCase> formatUssdUseCaseProvider;

  private final Provider<PermissionHandlerUseCase> permissionHandlerProvider;

  /**
   * Takes the providers in the same order as newInstance's parameters. get() keeps that pairing
   * when it calls each provider in turn.
   */
  public SubscriptionViewModel_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<FeaturePassRepository> featurePassRepositoryProvider,
      Provider<AddSubscriptionUseCase> addSubscriptionUseCaseProvider,
      Provider<DialUssdUseCase> dialUssdUseCaseProvider,
      Provider<FormatUssdUseCase> formatUssdUseCaseProvider,
      Provider<PermissionHandlerUseCase> permissionHandlerProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.featurePassRepositoryProvider = featurePassRepositoryProvider;
    this.addSubscriptionUseCaseProvider = addSubscriptionUseCaseProvider;
    this.dialUssdUseCaseProvider = dialUssdUseCaseProvider;
    this.formatUssdUseCaseProvider = formatUssdUseCaseProvider;
    this.permissionHandlerProvider = permissionHandlerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Java evaluates these arguments left to right, so the payment repository is requested first
    // and the permission handler last. If any provider throws, the exception propagates and no
    // view model is built. Each successful call returns a new SubscriptionViewModel.
    return newInstance(paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), featureRepositoryProvider.get(), featurePassRepositoryProvider.get(), addSubscriptionUseCaseProvider.get(), dialUssdUseCaseProvider.get(), formatUssdUseCaseProvider.get(), permissionHandlerProvider.get());
  }

  /**
   * Static form of the constructor that performs no checks. A null provider fails with a
   * NullPointerException only when get() calls it.
   */
  public static SubscriptionViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<FeaturePassRepository> featurePassRepositoryProvider,
      Provider<AddSubscriptionUseCase> addSubscriptionUseCaseProvider,
      Provider<DialUssdUseCase> dialUssdUseCaseProvider,
      Provider<FormatUssdUseCase> formatUssdUseCaseProvider,
      Provider<PermissionHandlerUseCase> permissionHandlerProvider) {
    return new SubscriptionViewModel_Factory(paymentRepositoryProvider, subscriptionRepositoryProvider, featureRepositoryProvider, featurePassRepositoryProvider, addSubscriptionUseCaseProvider, dialUssdUseCaseProvider, formatUssdUseCaseProvider, permissionHandlerProvider);
  }

  /**
   * Lets a caller that already holds all eight dependencies build the view model without
   * providers. The arguments are forwarded unchanged and in the same order.
   */
  public static SubscriptionViewModel newInstance(PaymentRepository paymentRepository,
      SubscriptionRepository subscriptionRepository, FeatureRepository featureRepository,
      FeaturePassRepository featurePassRepository, AddSubscriptionUseCase addSubscriptionUseCase,
      DialUssdUseCase dialUssdUseCase, FormatUssdUseCase formatUssdUseCase,
      PermissionHandlerUseCase permissionHandler) {
    return new SubscriptionViewModel(paymentRepository, subscriptionRepository, featureRepository, featurePassRepository, addSubscriptionUseCase, dialUssdUseCase, formatUssdUseCase, permissionHandler);
  }
}
