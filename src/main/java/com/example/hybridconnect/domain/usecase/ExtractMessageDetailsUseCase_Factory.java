/*
 * Supplies ExtractMessageDetailsUseCase instances for Dagger from three MessageExtractor
 * providers: a general one, one for till messages and one for site-link messages. get resolves all
 * three on every call and passes them to newInstance, which calls the three-argument constructor.
 */
package com.example.hybridconnect.domain.usecase;

import com.example.hybridconnect.domain.services.interfaces.MessageExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtractMessageDetailsUseCase_Factory implements Factory<ExtractMessageDetailsUseCase> {
  private final Provider<MessageExtractor> messageExtractorProvider;

  private final Provider<MessageExtractor> tillMessageExtractorProvider;

  private final Provider<MessageExtractor> siteLinkMessageExtractorProvider;

  public ExtractMessageDetailsUseCase_Factory(
      Provider<MessageExtractor> messageExtractorProvider,
      Provider<MessageExtractor> tillMessageExtractorProvider,
      Provider<MessageExtractor> siteLinkMessageExtractorProvider) {
    this.messageExtractorProvider = messageExtractorProvider;
    this.tillMessageExtractorProvider = tillMessageExtractorProvider;
    this.siteLinkMessageExtractorProvider = siteLinkMessageExtractorProvider;
  }

  @Override
  public ExtractMessageDetailsUseCase get() {
    // All three arguments share the MessageExtractor type, so the compiler cannot catch a swap.
    // The order general, till, site-link must stay the same in the constructor, get, create and
    // newInstance, or messages would reach the wrong extractor without any error.
    return newInstance(messageExtractorProvider.get(), tillMessageExtractorProvider.get(), siteLinkMessageExtractorProvider.get());
  }

  public static ExtractMessageDetailsUseCase_Factory create(
      Provider<MessageExtractor> messageExtractorProvider,
      Provider<MessageExtractor> tillMessageExtractorProvider,
      Provider<MessageExtractor> siteLinkMessageExtractorProvider) {
    return new ExtractMessageDetailsUseCase_Factory(messageExtractorProvider, tillMessageExtractorProvider, siteLinkMessageExtractorProvider);
  }

  public static ExtractMessageDetailsUseCase newInstance(
      MessageExtractor messageExtractor, MessageExtractor tillMessageExtractor,
      MessageExtractor siteLinkMessageExtractor) {
    return new ExtractMessageDetailsUseCase(messageExtractor, tillMessageExtractor, siteLinkMessageExtractor);
  }
}
