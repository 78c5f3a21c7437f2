/*
 * Turns a provider of AppDatabase into AppOfferDao values by sending each request through
 * AppModule.provideAppOfferDao, with a non-null check.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.AppOfferDao;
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
public final class AppModule_ProvideAppOfferDaoFactory implements Factory<AppOfferDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAppOfferDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppOfferDao get() {
    // The database is resolved afresh on every call, so a caller that wants one DAO must keep the
    // result itself.
    return provideAppOfferDao(databaseProvider.get());
  }

  public static AppModule_ProvideAppOfferDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAppOfferDaoFactory(databaseProvider);
  }

  public static AppOfferDao provideAppOfferDao(AppDatabase database) {
    // A null from the module method fails here at once with NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppOfferDao(database));
  }
}
