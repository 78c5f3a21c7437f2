/*
 * Builds AuthRepository from three inputs, the agent DAO, the settings repository and the API
 * service, by passing them to AppModule.provideAuthRepository. The inputs are held as providers,
 * so nothing is created until get() runs, and the static helper lets the same call be made with
 * ready values.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.AgentDao;
import com.example.hybridconnect.data.remote.api.ApiService;
import com.example.hybridconnect.domain.repository.AuthRepository;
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
public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  // The inputs are kept as providers rather than values, so constructing the factory never forces
  // its dependencies into existence.
  private final Provider<AgentDao> agentDaoProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AppModule_ProvideAuthRepositoryFactory(Provider<AgentDao> agentDaoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    this.agentDaoProvider = agentDaoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates arguments left to right, so the DAO is resolved before settings and the API.
    // The module method is marked @Singleton, but this factory keeps no instance, so each call
    // builds a new AuthRepositoryImpl.
    return provideAuthRepository(agentDaoProvider.get(), settingsRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(Provider<AgentDao> agentDaoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(agentDaoProvider, settingsRepositoryProvider, apiServiceProvider);
  }

  public static AuthRepository provideAuthRepository(AgentDao agentDao,
      SettingsRepository settingsRepository, ApiService apiService) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository(agentDao, settingsRepository, apiService));
  }
}
