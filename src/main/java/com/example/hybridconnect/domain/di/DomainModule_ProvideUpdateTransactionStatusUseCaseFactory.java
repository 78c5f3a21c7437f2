/*
 * Supplies UpdateTransactionUseCase through the Factory interface: each get pulls a
 * TransactionRepository from its provider and hands it to
 * DomainModule.INSTANCE.provideUpdateTransactionStatusUseCase. Nothing is cached here, so every
 * get makes a fresh module call. The static create and the constructor build the same factory.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DomainModule_ProvideUpdateTransactionStatusUseCaseFactory implements Factory<UpdateTransactionUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public DomainModule_ProvideUpdateTransactionStatusUseCaseFactory(
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public UpdateTransactionUseCase get() {
    // The repository is fetched from its provider at each call, so the provider decides whether
    // instances are shared.
    return provideUpdateTransactionStatusUseCase(transactionRepositoryProvider.get());
  }

  public static DomainModule_ProvideUpdateTransactionStatusUseCaseFactory create(
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new DomainModule_ProvideUpdateTransactionStatusUseCaseFactory(transactionRepositoryProvider);
  }

  public static UpdateTransactionUseCase provideUpdateTransactionStatusUseCase(
      TransactionRepository transactionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers always receive a non-null use case.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUpdateTransactionStatusUseCase(transactionRepository));
  }
}
