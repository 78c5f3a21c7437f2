/*
 * Supplies a PaymentRepository from DomainModule. The factory keeps providers for an ApiService
 * and a SettingsRepository. Each get() call resolves both providers and passes the instances to
 * DomainModule.INSTANCE.providePaymentRepository. The static providePaymentRepository takes ready
 * instances directly, and both paths null-check the module's result.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.data.remote.api.ApiService;
import com.example.hybridconnect.domain.repository.PaymentRepository;
import com.example.hybridconnect.domain.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidePaymentRepositoryFactory implements Factory<PaymentRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DomainModule_ProvidePaymentRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public PaymentRepository get() {
    // Both providers are asked again on every call, so whether repository instances are shared
    // depends on how those bindings are scoped, not on this factory.
    return providePaymentRepository(apiServiceProvider.get(), settingsRepositoryProvider.get());
  }

  public static DomainModule_ProvidePaymentRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DomainModule_ProvidePaymentRepositoryFactory(apiServiceProvider, settingsRepositoryProvider);
  }

  public static PaymentRepository providePaymentRepository(ApiService apiService,
      SettingsRepository settingsRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing repository fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePaymentRepository(apiService, settingsRepository));
  }
}
