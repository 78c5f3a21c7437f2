/*
 * Supplies an AppUpdateRepository from an application Context, the ApiService and the
 * SettingsRepository. It passes them to NetworkModule's provides method, which constructs
 * AppUpdateRepositoryImpl. The providers are stored at construction and resolved only inside
 * get(), so creating this factory sets up no networking.
 */
package com.example.hybridconnect.data.di;

import android.content.Context;

import com.example.hybridconnect.data.remote.api.ApiService;
import com.example.hybridconnect.domain.repository.AppUpdateRepository;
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
public final class NetworkModule_ProvideAppUpdateRepositoryFactory implements Factory<AppUpdateRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public NetworkModule_ProvideAppUpdateRepositoryFactory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AppUpdateRepository get() {
    // Providers resolve in argument order; resolving apiServiceProvider can in turn pull Retrofit
    // and the OkHttpClient through their own providers.
    return provideAppUpdateRepository(contextProvider.get(), apiServiceProvider.get(), settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvideAppUpdateRepositoryFactory create(
      Provider<Context> contextProvider, Provider<ApiService> apiServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvideAppUpdateRepositoryFactory(contextProvider, apiServiceProvider, settingsRepositoryProvider);
  }

  public static AppUpdateRepository provideAppUpdateRepository(Context context,
      ApiService apiService, SettingsRepository settingsRepository) {
    // A null from the provides method becomes a NullPointerException here rather than a null
    // repository reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppUpdateRepository(context, apiService, settingsRepository));
  }
}
