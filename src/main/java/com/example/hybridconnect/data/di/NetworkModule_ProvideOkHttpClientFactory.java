/*
 * Supplies the OkHttpClient by handing the SettingsRepository from its provider to
 * NetworkModule.provideOkHttpClient. That repository is captured by the client's interceptor. So
 * the settings instance resolved here is the one every later request reads its server URL and
 * token from.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.domain.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(settingsRepositoryProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(settingsRepositoryProvider);
  }

  public static OkHttpClient provideOkHttpClient(SettingsRepository settingsRepository) {
    // Throws instead of returning null, so Retrofit is never given a missing client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(settingsRepository));
  }
}
