/*
 * Produces the SmsProcessor from six collaborators: message validation, detail extraction, offer
 * lookup by price, transaction creation, transaction forwarding and the transaction repository.
 * They are handed to DomainModule.INSTANCE.provideSmsProcessor. The factory stores one provider
 * per collaborator, and get() resolves all six on each call before delegating to the static
 * provideSmsProcessor, which null-checks the module's result. create, the constructor and
 * provideSmsProcessor all take their arguments in the same order.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.messages.ForwardTransactionUseCase;
import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.services.SmsProcessor;
import com.example.hybridconnect.domain.usecase.CreateTransactionUseCase;
import com.example.hybridconnect.domain.usecase.ExtractMessageDetailsUseCase;
import com.example.hybridconnect.domain.usecase.GetOfferByPriceUseCase;
import com.example.hybridconnect.domain.usecase.ValidateMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideSmsProcessorFactory implements Factory<SmsProcessor> {
  /**
   * Keeping providers instead of instances defers the lookup of every collaborator until get() is
   * called.
   */
  private final Provider<ValidateMessageUseCase> validateMessageUseCaseProvider;

  private final Provider<ExtractMessageDetailsUseCase> extractMessageDetailsUseCaseProvider;

  private final Provider<GetOfferByPriceUseCase> getOfferByPriceUseCaseProvider;

  private final Provider<CreateTransactionUseCase> createTransactionUseCaseProvider;

  private final Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  /**
   * Each of the six parameters has a distinct type, so passing providers in the wrong order fails
   * to compile instead of silently miswiring the processor.
   */
  public DomainModule_ProvideSmsProcessorFactory(
      Provider<ValidateMessageUseCase> validateMessageUseCaseProvider,
      Provider<ExtractMessageDetailsUseCase> extractMessageDetailsUseCaseProvider,
      Provider<GetOfferByPriceUseCase> getOfferByPriceUseCaseProvider,
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.validateMessageUseCaseProvider = validateMessageUseCaseProvider;
    this.extractMessageDetailsUseCaseProvider = extractMessageDetailsUseCaseProvider;
    this.getOfferByPriceUseCaseProvider = getOfferByPriceUseCaseProvider;
    this.createTransactionUseCaseProvider = createTransactionUseCaseProvider;
    this.forwardTransactionUseCaseProvider = forwardTransactionUseCaseProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public SmsProcessor get() {
    // All six providers are resolved left to right before the module method runs. If any provider
    // throws, no SmsProcessor is built.
    return provideSmsProcessor(validateMessageUseCaseProvider.get(), extractMessageDetailsUseCaseProvider.get(), getOfferByPriceUseCaseProvider.get(), createTransactionUseCaseProvider.get(), forwardTransactionUseCaseProvider.get(), transactionRepositoryProvider.get());
  }

  public static DomainModule_ProvideSmsProcessorFactory create(
      Provider<ValidateMessageUseCase> validateMessageUseCaseProvider,
      Provider<ExtractMessageDetailsUseCase> extractMessageDetailsUseCaseProvider,
      Provider<GetOfferByPriceUseCase> getOfferByPriceUseCaseProvider,
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    // create only forwards to the constructor, keeping the same positional order of providers.
    return new DomainModule_ProvideSmsProcessorFactory(validateMessageUseCaseProvider, extractMessageDetailsUseCaseProvider, getOfferByPriceUseCaseProvider, createTransactionUseCaseProvider, forwardTransactionUseCaseProvider, transactionRepositoryProvider);
  }

  public static SmsProcessor provideSmsProcessor(ValidateMessageUseCase validateMessageUseCase,
      ExtractMessageDetailsUseCase extractMessageDetailsUseCase,
      GetOfferByPriceUseCase getOfferByPriceUseCase,
      CreateTransactionUseCase createTransactionUseCase,
      ForwardTransactionUseCase forwardTransactionUseCase,
      TransactionRepository transactionRepository) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideSmsProcessor(validateMessageUseCase, extractMessageDetailsUseCase, getOfferByPriceUseCase, createTransactionUseCase, forwardTransactionUseCase, transactionRepository));
  }
}
