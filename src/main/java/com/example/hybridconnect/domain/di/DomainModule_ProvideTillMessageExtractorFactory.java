/*
 * Supplies the "till" MessageExtractor, which needs no inputs. The factory has no fields, so every
 * caller of create shares the one instance that InstanceHolder creates when first used.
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
public final class DomainModule_ProvideTillMessageExtractorFactory implements Factory<MessageExtractor> {
  @Override
  public MessageExtractor get() {
    // Each get calls the module again, and the module constructs a new TillMessageExtractor each
    // time.
    return provideTillMessageExtractor();
  }

  public static DomainModule_ProvideTillMessageExtractorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageExtractor provideTillMessageExtractor() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideTillMessageExtractor());
  }

  private static final class InstanceHolder {
    /**
     * Created when the holder class is first initialized, which the JVM does only once, so all
     * create calls return this object.
     */
    private static final DomainModule_ProvideTillMessageExtractorFactory INSTANCE = new DomainModule_ProvideTillMessageExtractorFactory();
  }
}
