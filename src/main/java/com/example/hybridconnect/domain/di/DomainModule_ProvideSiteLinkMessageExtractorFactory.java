/*
 * Supplies the "siteLink" MessageExtractor, which needs no dependencies. Because the factory has
 * no fields, create always returns the one instance held by InstanceHolder.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.services.interfaces.MessageExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DomainModule_ProvideSiteLinkMessageExtractorFactory implements Factory<MessageExtractor> {
  @Override
  public MessageExtractor get() {
    // The module method builds a new SiteLinkMessageExtractor on every call, so repeated gets here
    // return distinct objects.
    return provideSiteLinkMessageExtractor();
  }

  public static DomainModule_ProvideSiteLinkMessageExtractorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageExtractor provideSiteLinkMessageExtractor() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSiteLinkMessageExtractor());
  }

  private static final class InstanceHolder {
    /**
     * The holder is loaded on the first create call, and class initialization creates this single
     * factory exactly once.
     */
    private static final DomainModule_ProvideSiteLinkMessageExtractorFactory INSTANCE = new DomainModule_ProvideSiteLinkMessageExtractorFactory();
  }
}
