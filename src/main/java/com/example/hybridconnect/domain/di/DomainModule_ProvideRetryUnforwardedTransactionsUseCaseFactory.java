/*
 * Supplies RetryUnforwardedTransactionsUseCase through DomainModule rather than by calling its
 * constructor. get() resolves a TransactionRepository and a ForwardTransactionUseCase and passes
 * them to DomainModule.INSTANCE.provideRetryUnforwardedTransactionsUseCase.
 * RetryUnforwardedTransactionsUseCase_Factory in the messages package builds the same type from
 * the same two inputs by calling the constructor directly.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.messages.ForwardTransactionUseCase;
import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase;
import com.example.hybridconnect.domain.repository.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field holds a provider rather than an instance, so nothing is resolved until get() runs.
 */
public final class DomainModule_ProvideRetryUnforwardedTransactionsUseCaseFactory implements Factory<RetryUnforwardedTransactionsUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider;

  public DomainModule_ProvideRetryUnforwardedTransactionsUseCaseFactory(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.forwardTransactionUseCaseProvider = forwardTransactionUseCaseProvider;
  }

  @Override
  public RetryUnforwardedTransactionsUseCase get() {
    // The forwarding use case is resolved on every call, so each retry use case gets whatever
    // instance that binding yields at that moment.
    return provideRetryUnforwardedTransactionsUseCase(transactionRepositoryProvider.get(), forwardTransactionUseCaseProvider.get());
  }

  public static DomainModule_ProvideRetryUnforwardedTransactionsUseCaseFactory create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider) {
    return new DomainModule_ProvideRetryUnforwardedTransactionsUseCaseFactory(transactionRepositoryProvider, forwardTransactionUseCaseProvider);
  }

  public static RetryUnforwardedTransactionsUseCase provideRetryUnforwardedTransactionsUseCase(
      TransactionRepository transactionRepository,
      ForwardTransactionUseCase forwardTransactionUseCase) {
    // A null from the module method fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideRetryUnforwardedTransactionsUseCase(transactionRepository, forwardTransactionUseCase));
  }
}
