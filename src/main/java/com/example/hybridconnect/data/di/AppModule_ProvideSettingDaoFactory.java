/*
 * Supplies PrefsDao, despite the name provideSettingDao, by passing the database from its provider
 * to AppModule.provideSettingDao and checking for null.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.PrefsDao;
import com.example.hybridconnect.data.local.database.AppDatabase;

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
public final class AppModule_ProvideSettingDaoFactory implements Factory<PrefsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSettingDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PrefsDao get() {
    // The database is resolved and asked for prefsDao() again on every call.
    return provideSettingDao(databaseProvider.get());
  }

  public static AppModule_ProvideSettingDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSettingDaoFactory(databaseProvider);
  }

  public static PrefsDao provideSettingDao(AppDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingDao(database));
  }
}
