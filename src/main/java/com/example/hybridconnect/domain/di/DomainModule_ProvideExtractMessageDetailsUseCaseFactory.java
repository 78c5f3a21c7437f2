/*
 * Builds an ExtractMessageDetailsUseCase from three MessageExtractor providers, delegating to
 * DomainModule. The providers share one type, so position alone decides which extractor fills
 * which role: first mpesa, then till, then siteLink, matching the module's @Named parameters. get
 * resolves all three each time and passes them through unchanged.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.services.interfaces.MessageExtractor;
import com.example.hybridconnect.domain.usecase.ExtractMessageDetailsUseCase;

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
public final class DomainModule_ProvideExtractMessageDetailsUseCaseFactory implements Factory<ExtractMessageDetailsUseCase> {
  // Supplies the extractor bound to "mpesa"; it is the first argument everywhere in this class.
  private final Provider<MessageExtractor> messageExtractorProvider;

  // Supplies the "till" extractor; it must stay second in the constructor, create and provide
  // calls.
  private final Provider<MessageExtractor> tillMessageExtractorProvider;

  // Supplies the "siteLink" extractor; it must stay third, since a swap with the till provider
  // would still type-check.
  private final Provider<MessageExtractor> siteLinkMessageExtractorProvider;

  public DomainModule_ProvideExtractMessageDetailsUseCaseFactory(
      Provider<MessageExtractor> messageExtractorProvider,
      Provider<MessageExtractor> tillMessageExtractorProvider,
      Provider<MessageExtractor> siteLinkMessageExtractorProvider) {
    this.messageExtractorProvider = messageExtractorProvider;
    this.tillMessageExtractorProvider = tillMessageExtractorProvider;
    this.siteLinkMessageExtractorProvider = siteLinkMessageExtractorProvider;
  }

  @Override
  public ExtractMessageDetailsUseCase get() {
    // All three providers are queried on every get, in fixed order, and their results go straight
    // to the module method.
    return provideExtractMessageDetailsUseCase(messageExtractorProvider.get(), tillMessageExtractorProvider.get(), siteLinkMessageExtractorProvider.get());
  }

  // Arguments must arrive in mpesa, till, siteLink order, because nothing here checks which
  // extractor is which.
  public static DomainModule_ProvideExtractMessageDetailsUseCaseFactory create(
      Provider<MessageExtractor> messageExtractorProvider,
      Provider<MessageExtractor> tillMessageExtractorProvider,
      Provider<MessageExtractor> siteLinkMessageExtractorProvider) {
    return new DomainModule_ProvideExtractMessageDetailsUseCaseFactory(messageExtractorProvider, tillMessageExtractorProvider, siteLinkMessageExtractorProvider);
  }

  public static ExtractMessageDetailsUseCase provideExtractMessageDetailsUseCase(
      MessageExtractor messageExtractor, MessageExtractor tillMessageExtractor,
      MessageExtractor siteLinkMessageExtractor) {
    // Throws if the module method returns null, so callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideExtractMessageDetailsUseCase(messageExtractor, tillMessageExtractor, siteLinkMessageExtractor));
  }
}
