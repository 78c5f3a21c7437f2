/*
 * Supplies ConnectedAppDao to the Dagger graph: each get() takes an AppDatabase from the held
 * provider and passes it to AppModule.INSTANCE.provideConnectedAppDao.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.ConnectedAppDao;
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
public final class AppModule_ProvideConnectedAppDaoFactory implements Factory<ConnectedAppDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideConnectedAppDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConnectedAppDao get() {
    // The database provider is asked only when get() runs, not when the factory is built.
    return provideConnectedAppDao(databaseProvider.get());
  }

  public static AppModule_ProvideConnectedAppDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideConnectedAppDaoFactory(databaseProvider);
  }

  public static ConnectedAppDao provideConnectedAppDao(AppDatabase database) {
    // checkNotNullFromProvides throws if the module returns null, so a caller never receives a
    // null DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectedAppDao(database));
  }
}
