/*
 * Supplies AgentDao by pulling the database from its provider and passing it to
 * AppModule.provideAgentDao, with a null result rejected.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.AgentDao;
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
public final class AppModule_ProvideAgentDaoFactory implements Factory<AgentDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAgentDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AgentDao get() {
    // Nothing is cached here, so every get() fetches the database and asks it for the DAO again.
    return provideAgentDao(databaseProvider.get());
  }

  public static AppModule_ProvideAgentDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAgentDaoFactory(databaseProvider);
  }

  public static AgentDao provideAgentDao(AppDatabase database) {
    // AppModule is a Kotlin object, so its methods are reached through INSTANCE.
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAgentDao(database));
  }
}
