/*
 * Supplies FeaturePassRepositoryImpl objects to Dagger's graph from an ApiService provider. Each
 * get() resolves the provider again and passes the result to newInstance, so every call builds a
 * new repository; create is the static way to obtain the factory.
 */
package com.example.hybridconnect.data.repository.features;

import com.example.hybridconnect.data.remote.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeaturePassRepositoryImpl_Factory implements Factory<FeaturePassRepositoryImpl> {
  // Kept as a provider so the ApiService is looked up at each get(), not once at construction.
  private final Provider<ApiService> apiServiceProvider;

  public FeaturePassRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeaturePassRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static FeaturePassRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new FeaturePassRepositoryImpl_Factory(apiServiceProvider);
  }

  public static FeaturePassRepositoryImpl newInstance(ApiService apiService) {
    return new FeaturePassRepositoryImpl(apiService);
  }
}
