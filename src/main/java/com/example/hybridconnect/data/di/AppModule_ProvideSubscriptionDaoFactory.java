/*
 * Supplies SubscriptionDao by handing the database from its provider to
 * AppModule.provideSubscriptionDao and rejecting a null result.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.SubscriptionDao;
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
public final class AppModule_ProvideSubscriptionDaoFactory implements Factory<SubscriptionDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSubscriptionDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SubscriptionDao get() {
    // Because the factory holds no DAO, each call fetches the database and asks for
    // subscriptionDao() again.
    return provideSubscriptionDao(databaseProvider.get());
  }

  public static AppModule_ProvideSubscriptionDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSubscriptionDaoFactory(databaseProvider);
  }

  public static SubscriptionDao provideSubscriptionDao(AppDatabase database) {
    // AppModule is reached through its INSTANCE field. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSubscriptionDao(database));
  }
}
