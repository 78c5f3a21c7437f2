/*
 * Supplies VerifyOtpUseCase through the Factory interface: each get fetches a SettingsRepository
 * and an AuthRepository from their providers and passes both to
 * DomainModule.INSTANCE.provideVerifyOtpUseCase. The two providers are kept in constructor order,
 * and create builds the same factory.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.repository.AuthRepository;
import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.usecase.VerifyOtpUseCase;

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
public final class DomainModule_ProvideVerifyOtpUseCaseFactory implements Factory<VerifyOtpUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public DomainModule_ProvideVerifyOtpUseCaseFactory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public VerifyOtpUseCase get() {
    // Both repositories are pulled at each call, settings first, matching the module method's
    // parameter order.
    return provideVerifyOtpUseCase(settingsRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static DomainModule_ProvideVerifyOtpUseCaseFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new DomainModule_ProvideVerifyOtpUseCaseFactory(settingsRepositoryProvider, authRepositoryProvider);
  }

  public static VerifyOtpUseCase provideVerifyOtpUseCase(SettingsRepository settingsRepository,
      AuthRepository authRepository) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideVerifyOtpUseCase(settingsRepository, authRepository));
  }
}
