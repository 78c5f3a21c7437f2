/*
 * Builds RetryUnforwardedTransactionsUseCase by calling the constructor with a
 * TransactionRepository and a ForwardTransactionUseCase. get() resolves both providers on each
 * call and delegates to newInstance.
 * DomainModule_ProvideRetryUnforwardedTransactionsUseCaseFactory produces the same type from the
 * same two inputs, but through the module method and a null check.
 */
package com.example.hybridconnect.domain.messages;

import com.example.hybridconnect.domain.repository.TransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryUnforwardedTransactionsUseCase_Factory implements Factory<RetryUnforwardedTransactionsUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider;

  public RetryUnforwardedTransactionsUseCase_Factory(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.forwardTransactionUseCaseProvider = forwardTransactionUseCaseProvider;
  }

  @Override
  public RetryUnforwardedTransactionsUseCase get() {
    // The repository provider is resolved before the forwarding use case, and both are fresh
    // lookups on every call.
    return newInstance(transactionRepositoryProvider.get(), forwardTransactionUseCaseProvider.get());
  }

  public static RetryUnforwardedTransactionsUseCase_Factory create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<ForwardTransactionUseCase> forwardTransactionUseCaseProvider) {
    return new RetryUnforwardedTransactionsUseCase_Factory(transactionRepositoryProvider, forwardTransactionUseCaseProvider);
  }

  public static RetryUnforwardedTransactionsUseCase newInstance(
      TransactionRepository transactionRepository,
      ForwardTransactionUseCase forwardTransactionUseCase) {
    // Being public and static, newInstance lets the retry use case be constructed from existing
    // instances without going through providers.
    return new RetryUnforwardedTransactionsUseCase(transactionRepository, forwardTransactionUseCase);
  }
}
