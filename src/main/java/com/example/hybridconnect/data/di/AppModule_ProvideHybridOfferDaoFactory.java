/*
 * Supplies HybridOfferDao by taking the database from its provider and passing it to
 * AppModule.provideHybridOfferDao, with a non-null check on the result.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.HybridOfferDao;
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
public final class AppModule_ProvideHybridOfferDaoFactory implements Factory<HybridOfferDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideHybridOfferDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HybridOfferDao get() {
    // Each call resolves the database and asks it for the DAO again, because this factory caches
    // nothing.
    return provideHybridOfferDao(databaseProvider.get());
  }

  public static AppModule_ProvideHybridOfferDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideHybridOfferDaoFactory(databaseProvider);
  }

  public static HybridOfferDao provideHybridOfferDao(AppDatabase database) {
    // The Kotlin object's methods are reached through INSTANCE. checkNotNullFromProvides throws
    // NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHybridOfferDao(database));
  }
}
