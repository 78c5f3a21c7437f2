/*
 * Supplies FeatureRepositoryImpl objects to Dagger's graph: get() pulls an ApiService from the
 * stored provider and passes it to newInstance, which calls the constructor, so each call yields a
 * new repository.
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
public final class FeatureRepositoryImpl_Factory implements Factory<FeatureRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public FeatureRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeatureRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static FeatureRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new FeatureRepositoryImpl_Factory(apiServiceProvider);
  }

  // Static so code that already holds an ApiService can build the repository without a provider or
  // a factory.
  public static FeatureRepositoryImpl newInstance(ApiService apiService) {
    return new FeatureRepositoryImpl(apiService);
  }
}
