/*
 * Supplies ActivateSiteLinkUseCase instances for Dagger from the settings repository and the
 * site-link repository. get resolves both providers on every call and passes them to newInstance
 * in that order. newInstance is the only place the use case's two-argument constructor is called.
 */
package com.example.hybridconnect.domain.usecase;

import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.repository.SiteLinkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateSiteLinkUseCase_Factory implements Factory<ActivateSiteLinkUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SiteLinkRepository> siteLinkRepositoryProvider;

  public ActivateSiteLinkUseCase_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SiteLinkRepository> siteLinkRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.siteLinkRepositoryProvider = siteLinkRepositoryProvider;
  }

  @Override
  public ActivateSiteLinkUseCase get() {
    // The settings repository goes first and the site-link repository second. This order must
    // match newInstance and the constructor. The two types differ, so a swap would fail to
    // compile.
    return newInstance(settingsRepositoryProvider.get(), siteLinkRepositoryProvider.get());
  }

  public static ActivateSiteLinkUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SiteLinkRepository> siteLinkRepositoryProvider) {
    return new ActivateSiteLinkUseCase_Factory(settingsRepositoryProvider, siteLinkRepositoryProvider);
  }

  /**
   * Builds the use case from repositories already in hand, with no providers involved.
   */
  public static ActivateSiteLinkUseCase newInstance(SettingsRepository settingsRepository,
      SiteLinkRepository siteLinkRepository) {
    return new ActivateSiteLinkUseCase(settingsRepository, siteLinkRepository);
  }
}
