/*
 * Supplies OfferDao by reading the database from its provider and calling
 * AppModule.provideOfferDao, with a null check.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.OfferDao;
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
public final class AppModule_ProvideOfferDaoFactory implements Factory<OfferDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideOfferDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OfferDao get() {
    // Nothing is kept between calls, so each get() fetches the database and requests the DAO
    // again.
    return provideOfferDao(databaseProvider.get());
  }

  public static AppModule_ProvideOfferDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideOfferDaoFactory(databaseProvider);
  }

  public static OfferDao provideOfferDao(AppDatabase database) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOfferDao(database));
  }
}
