/*
 * Supplies a SubscriptionRepository by pulling an ApiService, a SubscriptionDao and a
 * SettingsRepository from their providers and handing them to AppModule's provides method. The
 * constructor and create() only store the providers, so nothing is built until get() runs. get()
 * resolves all three providers on every call and routes through the static
 * provideSubscriptionRepository.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.SubscriptionDao;
import com.example.hybridconnect.data.remote.api.ApiService;
import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository;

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
public final class AppModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AppModule_ProvideSubscriptionRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Providers are resolved in argument order, ApiService first. No instance is kept here, so
    // each call asks AppModule for a repository again.
    return provideSubscriptionRepository(apiServiceProvider.get(), subscriptionDaoProvider.get(), settingsRepositoryProvider.get());
  }

  public static AppModule_ProvideSubscriptionRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AppModule_ProvideSubscriptionRepositoryFactory(apiServiceProvider, subscriptionDaoProvider, settingsRepositoryProvider);
  }

  public static SubscriptionRepository provideSubscriptionRepository(ApiService apiService,
      SubscriptionDao subscriptionDao, SettingsRepository settingsRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the provides method returns
    // null, so get() never hands a null repository to its caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSubscriptionRepository(apiService, subscriptionDao, settingsRepository));
  }
}
