/*
 * Supplies AddOfferUseCase instances for Dagger. get resolves the OfferRepository provider and
 * passes the repository to newInstance, which calls the one-argument constructor.
 */
package com.example.hybridconnect.domain.usecase;

import com.example.hybridconnect.domain.repository.OfferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddOfferUseCase_Factory implements Factory<AddOfferUseCase> {
  private final Provider<OfferRepository> offerRepositoryProvider;

  public AddOfferUseCase_Factory(Provider<OfferRepository> offerRepositoryProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public AddOfferUseCase get() {
    // Each call builds a new use case. Only the repository binding's scope decides whether the
    // repository instance is shared.
    return newInstance(offerRepositoryProvider.get());
  }

  public static AddOfferUseCase_Factory create(
      Provider<OfferRepository> offerRepositoryProvider) {
    return new AddOfferUseCase_Factory(offerRepositoryProvider);
  }

  public static AddOfferUseCase newInstance(OfferRepository offerRepository) {
    return new AddOfferUseCase(offerRepository);
  }
}
