/*
 * Supplies CreateTransactionUseCase instances for Dagger. get resolves the TransactionRepository
 * provider and passes the repository to newInstance, which calls the one-argument constructor.
 */
package com.example.hybridconnect.domain.usecase;

import com.example.hybridconnect.domain.repository.TransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTransactionUseCase_Factory implements Factory<CreateTransactionUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public CreateTransactionUseCase_Factory(
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public CreateTransactionUseCase get() {
    // A new use case is built on every call. Whether the repository is shared depends on its
    // binding's scope, not on this factory.
    return newInstance(transactionRepositoryProvider.get());
  }

  public static CreateTransactionUseCase_Factory create(
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new CreateTransactionUseCase_Factory(transactionRepositoryProvider);
  }

  public static CreateTransactionUseCase newInstance(
      TransactionRepository transactionRepository) {
    return new CreateTransactionUseCase(transactionRepository);
  }
}
