/*
 * Builds an AppControl each time get is called: it pulls a Context and a SettingsRepository from
 * its two providers and passes them to DomainModule.provideAppControl. The static create method
 * builds the factory from the providers. The static provideAppControl method builds the instance
 * directly from ready values and throws if the module returns null.
 */
package com.example.hybridconnect.domain.di;

import android.content.Context;

import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.services.interfaces.AppControl;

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
public final class DomainModule_ProvideAppControlFactory implements Factory<AppControl> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DomainModule_ProvideAppControlFactory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AppControl get() {
    // Both dependencies are fetched when get runs, in parameter order, so a failing provider
    // surfaces here rather than when the factory is constructed.
    return provideAppControl(contextProvider.get(), settingsRepositoryProvider.get());
  }

  public static DomainModule_ProvideAppControlFactory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DomainModule_ProvideAppControlFactory(contextProvider, settingsRepositoryProvider);
  }

  public static AppControl provideAppControl(Context context,
      SettingsRepository settingsRepository) {
    // checkNotNullFromProvides turns a null from the module into an exception instead of handing
    // it to the caller.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAppControl(context, settingsRepository));
  }
}
