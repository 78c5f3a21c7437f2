/*
 * Yields FeatureRepository from one ApiService provider by calling
 * AppModule.provideFeatureRepository and checking the result for null.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.remote.api.ApiService;
import com.example.hybridconnect.domain.repository.features.FeatureRepository;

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
public final class AppModule_ProvideFeatureRepositoryFactory implements Factory<FeatureRepository> {
  // Resolution of the API service is deferred until get(), because only the provider is stored.
  private final Provider<ApiService> apiServiceProvider;

  public AppModule_ProvideFeatureRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeatureRepository get() {
    // No result is kept, so every call builds another FeatureRepositoryImpl around the current
    // ApiService.
    return provideFeatureRepository(apiServiceProvider.get());
  }

  public static AppModule_ProvideFeatureRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new AppModule_ProvideFeatureRepositoryFactory(apiServiceProvider);
  }

  public static FeatureRepository provideFeatureRepository(ApiService apiService) {
    // A null from the module surfaces here as NullPointerException, never as a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeatureRepository(apiService));
  }
}
