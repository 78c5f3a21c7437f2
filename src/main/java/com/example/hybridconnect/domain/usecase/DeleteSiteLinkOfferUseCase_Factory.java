/*
 * Supplies DeleteSiteLinkOfferUseCase instances for Dagger from the site-link and offer
 * repositories. get resolves both providers on every call and passes them to newInstance,
 * site-link repository first. newInstance is the only place the use case's constructor is called.
 */
package com.example.hybridconnect.domain.usecase;

import com.example.hybridconnect.domain.repository.OfferRepository;
import com.example.hybridconnect.domain.repository.SiteLinkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSiteLinkOfferUseCase_Factory implements Factory<DeleteSiteLinkOfferUseCase> {
  private final Provider<SiteLinkRepository> siteLinkRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  public DeleteSiteLinkOfferUseCase_Factory(
      Provider<SiteLinkRepository> siteLinkRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    this.siteLinkRepositoryProvider = siteLinkRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public DeleteSiteLinkOfferUseCase get() {
    // The argument order must stay site-link, then offer, to match newInstance and the
    // constructor. The types differ, so a swap is caught at compile time.
    return newInstance(siteLinkRepositoryProvider.get(), offerRepositoryProvider.get());
  }

  public static DeleteSiteLinkOfferUseCase_Factory create(
      Provider<SiteLinkRepository> siteLinkRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    return new DeleteSiteLinkOfferUseCase_Factory(siteLinkRepositoryProvider, offerRepositoryProvider);
  }

  /**
   * Builds the use case from repositories already in hand, with no providers involved.
   */
  public static DeleteSiteLinkOfferUseCase newInstance(SiteLinkRepository siteLinkRepository,
      OfferRepository offerRepository) {
    return new DeleteSiteLinkOfferUseCase(siteLinkRepository, offerRepository);
  }
}
