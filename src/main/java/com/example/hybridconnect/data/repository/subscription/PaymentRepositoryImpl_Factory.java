/*
 * Supplies PaymentRepositoryImpl objects to Dagger's graph from two providers, one for ApiService
 * and one for SettingsRepository. Each get() resolves both again and passes them to newInstance in
 * constructor order, so every call yields a new repository; create builds the factory from the
 * same two providers.
 */
package com.example.hybridconnect.data.repository.subscription;

import com.example.hybridconnect.data.remote.api.ApiService;
import com.example.hybridconnect.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public PaymentRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Both providers are queried on every call, so whether ApiService or SettingsRepository
    // instances are shared is decided by those providers, not here.
    return newInstance(apiServiceProvider.get(), settingsRepositoryProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new PaymentRepositoryImpl_Factory(apiServiceProvider, settingsRepositoryProvider);
  }

  public static PaymentRepositoryImpl newInstance(ApiService apiService,
      SettingsRepository settingsRepository) {
    return new PaymentRepositoryImpl(apiService, settingsRepository);
  }
}
