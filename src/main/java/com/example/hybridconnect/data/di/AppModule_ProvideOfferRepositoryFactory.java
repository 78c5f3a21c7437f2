/*
 * Builds OfferRepository from an OfferDao provider via AppModule.provideOfferDao's sibling
 * provideOfferRepository. AppModule also feeds this repository into TransactionRepository.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.data.local.dao.OfferDao;
import com.example.hybridconnect.domain.repository.OfferRepository;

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
public final class AppModule_ProvideOfferRepositoryFactory implements Factory<OfferRepository> {
  // The DAO provider is stored unresolved and used only inside get().
  private final Provider<OfferDao> offerDaoProvider;

  public AppModule_ProvideOfferRepositoryFactory(Provider<OfferDao> offerDaoProvider) {
    this.offerDaoProvider = offerDaoProvider;
  }

  @Override
  public OfferRepository get() {
    // Each call constructs another OfferRepositoryImpl, because the factory caches no instance.
    return provideOfferRepository(offerDaoProvider.get());
  }

  public static AppModule_ProvideOfferRepositoryFactory create(
      Provider<OfferDao> offerDaoProvider) {
    return new AppModule_ProvideOfferRepositoryFactory(offerDaoProvider);
  }

  public static OfferRepository provideOfferRepository(OfferDao offerDao) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOfferRepository(offerDao));
  }
}
