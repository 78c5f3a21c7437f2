/*
 * Yields FeaturePassRepository from a single ApiService provider, routing the call through
 * AppModule.provideFeaturePassRepository with a null check.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.remote.api.ApiService;
import com.example.hybridconnect.domain.repository.features.FeaturePassRepository;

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
public final class AppModule_ProvideFeaturePassRepositoryFactory implements Factory<FeaturePassRepository> {
  // This is the only input, held as a provider so the API service is resolved only when get() is
  // called.
  private final Provider<ApiService> apiServiceProvider;

  public AppModule_ProvideFeaturePassRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeaturePassRepository get() {
    // Each call constructs a new FeaturePassRepositoryImpl, because the factory stores no result.
    return provideFeaturePassRepository(apiServiceProvider.get());
  }

  public static AppModule_ProvideFeaturePassRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new AppModule_ProvideFeaturePassRepositoryFactory(apiServiceProvider);
  }

  public static FeaturePassRepository provideFeaturePassRepository(ApiService apiService) {
    // Throws NullPointerException if the module ever returns null, so callers always receive a
    // non-null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeaturePassRepository(apiService));
  }
}
