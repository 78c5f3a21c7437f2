/*
 * Builds SettingsRepository from a shared-preferences manager and a PrefsDao by calling
 * AppModule.providePrefsRepository. The method is named for prefs but returns the settings type.
 * Both inputs stay as providers until get() is called.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.PrefsDao;
import com.example.hybridconnect.data.local.preferences.SharedPrefsManager;
import com.example.hybridconnect.domain.repository.SettingsRepository;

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
public final class AppModule_ProvidePrefsRepositoryFactory implements Factory<SettingsRepository> {
  // The manager comes first and the DAO second, matching the module method's parameter order. The
  // two types differ, so a swap would not compile.
  private final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  private final Provider<PrefsDao> prefsDaoProvider;

  public AppModule_ProvidePrefsRepositoryFactory(
      Provider<SharedPrefsManager> sharedPrefsManagerProvider,
      Provider<PrefsDao> prefsDaoProvider) {
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
    this.prefsDaoProvider = prefsDaoProvider;
  }

  @Override
  public SettingsRepository get() {
    // The manager is resolved before the DAO. Because this factory keeps no result, each call
    // creates a new SettingsRepositoryImpl from them.
    return providePrefsRepository(sharedPrefsManagerProvider.get(), prefsDaoProvider.get());
  }

  public static AppModule_ProvidePrefsRepositoryFactory create(
      Provider<SharedPrefsManager> sharedPrefsManagerProvider,
      Provider<PrefsDao> prefsDaoProvider) {
    return new AppModule_ProvidePrefsRepositoryFactory(sharedPrefsManagerProvider, prefsDaoProvider);
  }

  public static SettingsRepository providePrefsRepository(SharedPrefsManager sharedPrefsManager,
      PrefsDao prefsDao) {
    // A null result from the module becomes an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePrefsRepository(sharedPrefsManager, prefsDao));
  }
}
