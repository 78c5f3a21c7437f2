/*
 * Builds HybridOfferRepository from a HybridOfferDao provider through
 * AppModule.provideHybridOfferRepository, rejecting a null result.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.HybridOfferDao;
import com.example.hybridconnect.domain.repository.HybridOfferRepository;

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
public final class AppModule_ProvideHybridOfferRepositoryFactory implements Factory<HybridOfferRepository> {
  // The DAO is resolved lazily through this provider, only when get() runs.
  private final Provider<HybridOfferDao> hybridOfferDaoProvider;

  public AppModule_ProvideHybridOfferRepositoryFactory(
      Provider<HybridOfferDao> hybridOfferDaoProvider) {
    this.hybridOfferDaoProvider = hybridOfferDaoProvider;
  }

  @Override
  public HybridOfferRepository get() {
    // The DAO is fetched afresh on each call and wrapped in a new HybridOfferRepositoryImpl,
    // because nothing is cached here.
    return provideHybridOfferRepository(hybridOfferDaoProvider.get());
  }

  public static AppModule_ProvideHybridOfferRepositoryFactory create(
      Provider<HybridOfferDao> hybridOfferDaoProvider) {
    return new AppModule_ProvideHybridOfferRepositoryFactory(hybridOfferDaoProvider);
  }

  public static HybridOfferRepository provideHybridOfferRepository(HybridOfferDao hybridOfferDao) {
    // A null from the module throws NullPointerException here, so the returned repository is never
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHybridOfferRepository(hybridOfferDao));
  }
}
