/*
 * Fills the two injected fields of an existing SmsBroadcastReceiver. Providers for AppControl and
 * SubscriptionIdFetcherUseCase are stored at construction. injectMembers then asks each provider
 * for a value and assigns it through the matching static method.
 */
package com.example.hybridconnect.domain.services;

import com.example.hybridconnect.domain.services.interfaces.AppControl;
import com.example.hybridconnect.domain.subscriptions.SubscriptionIdFetcherUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsBroadcastReceiver_MembersInjector implements MembersInjector<SmsBroadcastReceiver> {
  private final Provider<AppControl> appControlProvider;

  private final Provider<SubscriptionIdFetcherUseCase> subscriptionIdFetcherUseCaseProvider;

  public SmsBroadcastReceiver_MembersInjector(Provider<AppControl> appControlProvider,
      Provider<SubscriptionIdFetcherUseCase> subscriptionIdFetcherUseCaseProvider) {
    this.appControlProvider = appControlProvider;
    this.subscriptionIdFetcherUseCaseProvider = subscriptionIdFetcherUseCaseProvider;
  }

  public static MembersInjector<SmsBroadcastReceiver> create(
      Provider<AppControl> appControlProvider,
      Provider<SubscriptionIdFetcherUseCase> subscriptionIdFetcherUseCaseProvider) {
    return new SmsBroadcastReceiver_MembersInjector(appControlProvider, subscriptionIdFetcherUseCaseProvider);
  }

  /**
   * AppControl is obtained and assigned before the subscription fetcher; if the second provider
   * throws, the receiver keeps appControl set but its fetcher field stays unset.
   */
  @Override
  public void injectMembers(SmsBroadcastReceiver instance) {
    injectAppControl(instance, appControlProvider.get());
    injectSubscriptionIdFetcherUseCase(instance, subscriptionIdFetcherUseCaseProvider.get());
  }

  /**
   * Direct assignment, so the receiver's field must be reachable from this package; a null value
   * is stored as is.
   */
  public static void injectAppControl(SmsBroadcastReceiver instance, AppControl appControl) {
    instance.appControl = appControl;
  }

  public static void injectSubscriptionIdFetcherUseCase(SmsBroadcastReceiver instance,
      SubscriptionIdFetcherUseCase subscriptionIdFetcherUseCase) {
    instance.subscriptionIdFetcherUseCase = subscriptionIdFetcherUseCase;
  }
}
