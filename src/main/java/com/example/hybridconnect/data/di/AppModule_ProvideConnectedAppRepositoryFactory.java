/*
 * Produces ConnectedAppRepository by resolving four inputs in order: the connected-app DAO, the
 * app-offer DAO, the settings repository and the API service. It then passes them to
 * AppModule.provideConnectedAppRepository. The constructor only stores the four providers; the
 * work happens in get(). The static helper performs the same call when the values are already at
 * hand.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.AppOfferDao;
import com.example.hybridconnect.data.local.dao.ConnectedAppDao;
import com.example.hybridconnect.data.remote.api.ApiService;
import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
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
public final class AppModule_ProvideConnectedAppRepositoryFactory implements Factory<ConnectedAppRepository> {
  // Each field matches one module parameter. All four types differ, so passing them out of order
  // will not compile.
  private final Provider<ConnectedAppDao> connectedAppDaoProvider;

  private final Provider<AppOfferDao> appOfferDaoProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AppModule_ProvideConnectedAppRepositoryFactory(
      Provider<ConnectedAppDao> connectedAppDaoProvider, Provider<AppOfferDao> appOfferDaoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    this.connectedAppDaoProvider = connectedAppDaoProvider;
    this.appOfferDaoProvider = appOfferDaoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConnectedAppRepository get() {
    // Every call resolves all four inputs and constructs a fresh ConnectedAppRepositoryImpl,
    // because the factory keeps no result.
    return provideConnectedAppRepository(connectedAppDaoProvider.get(), appOfferDaoProvider.get(), settingsRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static AppModule_ProvideConnectedAppRepositoryFactory create(
      Provider<ConnectedAppDao> connectedAppDaoProvider, Provider<AppOfferDao> appOfferDaoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    // A static shorthand for the constructor, taking the same argument order.
    return new AppModule_ProvideConnectedAppRepositoryFactory(connectedAppDaoProvider, appOfferDaoProvider, settingsRepositoryProvider, apiServiceProvider);
  }

  public static ConnectedAppRepository provideConnectedAppRepository(
      ConnectedAppDao connectedAppDao, AppOfferDao appOfferDao,
      SettingsRepository settingsRepository, ApiService apiService) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectedAppRepository(connectedAppDao, appOfferDao, settingsRepository, apiService));
  }
}
