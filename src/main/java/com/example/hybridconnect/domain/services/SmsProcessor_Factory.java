/*
 * Builds SmsProcessor objects for Dagger from six dependencies. The constructor stores one
 * Provider per dependency. get asks each provider once, in constructor order, and passes the
 * results to newInstance, which calls the SmsProcessor constructor. create is a static shortcut to
 * the constructor, and newInstance can be called directly when the dependencies are already in
 * hand.
 */
package com.example.hybridconnect.domain.services;

import com.example.hybridconnect.domain.messages.ForwardTransactionUseCase;
import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.usecase.CreateTransactionUseCase;
import com.example.hybridconnect.domain.usecase.ExtractMessageDetailsUseCase;
import com.example.hybridconnect.domain.usecase.GetOfferByPriceUseCase;
import com.example.hybridconnect.domain.usecase.ValidateMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsProcessor_Factory implements Factory<SmsProcessor> {
  /**
   * The six provider fields are final and set once in the constructor, and each get call reads all
   * of them.
   */
  private final Provider<ValidateMessageUseCase> validateMessageUseCaseProvider;

  private final Provider<ExtractMessageDetailsUseCase> extractMessageDetailsUseCaseProvider;

  private final Provider<GetOfferByPriceUseCase> getOfferByPriceUseCaseProvider;

  private final Provider<CreateTransactionUseCase> createTransactionUseCaseProvider;

  private final Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  /**
   * No argument is checked for null here; a null provider fails only later, with
   * NullPointerException, when get calls it.
   */
  public SmsProcessor_Factory(Provider<ValidateMessageUseCase> validateMessageUseCaseProvider,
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

  /**
   * Every call resolves all six providers and constructs a new SmsProcessor, so two calls give two
   * processors whose dependencies are shared only if the providers return the same objects.
   */
  @Override
  public SmsProcessor get() {
    // If any provider throws, the exception propagates and no SmsProcessor is built; the providers
    // before it in the argument list have already been called, because Java evaluates arguments
    // left to right.
    return newInstance(validateMessageUseCaseProvider.get(), extractMessageDetailsUseCaseProvider.get(), getOfferByPriceUseCaseProvider.get(), createTransactionUseCaseProvider.get(), forwardTransactionUseCaseProvider.get(), transactionRepositoryProvider.get());
  }

  public static SmsProcessor_Factory create(
      Provider<ValidateMessageUseCase> validateMessageUseCaseProvider,
      Provider<ExtractMessageDetailsUseCase> extractMessageDetailsUseCaseProvider,
      Provider<GetOfferByPriceUseCase> getOfferByPriceUseCaseProvider,
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new SmsProcessor_Factory(validateMessageUseCaseProvider, extractMessageDetailsUseCaseProvider, getOfferByPriceUseCaseProvider, createTransactionUseCaseProvider, forwardTransactionUseCaseProvider, transactionRepositoryProvider);
  }

  /**
   * Parameter order matches the SmsProcessor constructor, from the validation use case through to
   * the transaction repository.
   */
  public static SmsProcessor newInstance(ValidateMessageUseCase validateMessageUseCase,
      ExtractMessageDetailsUseCase extractMessageDetailsUseCase,
      GetOfferByPriceUseCase getOfferByPriceUseCase,
      CreateTransactionUseCase createTransactionUseCase,
      ForwardTransactionUseCase forwardTransactionUseCase,
      TransactionRepository transactionRepository) {
    return new SmsProcessor(validateMessageUseCase, extractMessageDetailsUseCase, getOfferByPriceUseCase, createTransactionUseCase, forwardTransactionUseCase, transactionRepository);
  }
}
