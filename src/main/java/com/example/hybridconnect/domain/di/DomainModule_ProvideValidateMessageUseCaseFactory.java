/*
 * Supplies ValidateMessageUseCase through the Factory interface: each get fetches a
 * SettingsRepository from its provider and passes it to
 * DomainModule.INSTANCE.provideValidateMessageUseCase. No instance is kept between calls, and
 * create only wraps the constructor.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.usecase.ValidateMessageUseCase;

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
public final class DomainModule_ProvideValidateMessageUseCaseFactory implements Factory<ValidateMessageUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DomainModule_ProvideValidateMessageUseCaseFactory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ValidateMessageUseCase get() {
    // The settings repository is taken fresh from its provider at every get.
    return provideValidateMessageUseCase(settingsRepositoryProvider.get());
  }

  public static DomainModule_ProvideValidateMessageUseCaseFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DomainModule_ProvideValidateMessageUseCaseFactory(settingsRepositoryProvider);
  }

  public static ValidateMessageUseCase provideValidateMessageUseCase(
      SettingsRepository settingsRepository) {
    // A null from the module method fails here with a NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideValidateMessageUseCase(settingsRepository));
  }
}
