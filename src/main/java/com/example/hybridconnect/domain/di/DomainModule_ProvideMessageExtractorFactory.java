/*
 * Supplies the "mpesa" MessageExtractor, which needs no inputs. The factory itself holds no state,
 * so all callers share one factory instance that InstanceHolder creates when it is first used.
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
public final class DomainModule_ProvideMessageExtractorFactory implements Factory<MessageExtractor> {
  @Override
  public MessageExtractor get() {
    // Each get calls the module again, and the module method creates a new MpesaMessageExtractor,
    // so this factory never returns the same object twice.
    return provideMessageExtractor();
  }

  public static DomainModule_ProvideMessageExtractorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageExtractor provideMessageExtractor() {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideMessageExtractor());
  }

  // The nested holder class delays creating the shared factory until create first runs, and JVM
  // class initialization makes that creation happen only once, even across threads.
  private static final class InstanceHolder {
    private static final DomainModule_ProvideMessageExtractorFactory INSTANCE = new DomainModule_ProvideMessageExtractorFactory();
  }
}
