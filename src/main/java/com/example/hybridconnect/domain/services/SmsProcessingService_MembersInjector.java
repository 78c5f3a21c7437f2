/*
 * Fills the SmsProcessor and ReadMpesaMessagesUseCase fields of an existing SmsProcessingService.
 * Inside injectMembers, each stored provider is asked for a value, which is assigned through a
 * static setter-style method.
 */
package com.example.hybridconnect.domain.services;

import com.example.hybridconnect.domain.usecase.ReadMpesaMessagesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsProcessingService_MembersInjector implements MembersInjector<SmsProcessingService> {
  private final Provider<SmsProcessor> smsProcessorProvider;

  private final Provider<ReadMpesaMessagesUseCase> readMpesaMessagesUseCaseProvider;

  /**
   * Providers are only stored here and nothing is resolved until injectMembers, so building this
   * injector does not create an SmsProcessor.
   */
  public SmsProcessingService_MembersInjector(Provider<SmsProcessor> smsProcessorProvider,
      Provider<ReadMpesaMessagesUseCase> readMpesaMessagesUseCaseProvider) {
    this.smsProcessorProvider = smsProcessorProvider;
    this.readMpesaMessagesUseCaseProvider = readMpesaMessagesUseCaseProvider;
  }

  public static MembersInjector<SmsProcessingService> create(
      Provider<SmsProcessor> smsProcessorProvider,
      Provider<ReadMpesaMessagesUseCase> readMpesaMessagesUseCaseProvider) {
    return new SmsProcessingService_MembersInjector(smsProcessorProvider, readMpesaMessagesUseCaseProvider);
  }

  @Override
  public void injectMembers(SmsProcessingService instance) {
    // The SmsProcessor is resolved first; when this provider is an SmsProcessor_Factory, resolving
    // it constructs a new SmsProcessor together with its six dependencies.
    injectSmsProcessor(instance, smsProcessorProvider.get());
    injectReadMpesaMessagesUseCase(instance, readMpesaMessagesUseCaseProvider.get());
  }

  public static void injectSmsProcessor(SmsProcessingService instance, SmsProcessor smsProcessor) {
    instance.smsProcessor = smsProcessor;
  }

  public static void injectReadMpesaMessagesUseCase(SmsProcessingService instance,
      ReadMpesaMessagesUseCase readMpesaMessagesUseCase) {
    instance.readMpesaMessagesUseCase = readMpesaMessagesUseCase;
  }
}
