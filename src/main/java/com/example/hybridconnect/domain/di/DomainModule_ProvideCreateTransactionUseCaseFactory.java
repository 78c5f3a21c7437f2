/*
 * Builds a CreateTransactionUseCase from the TransactionRepository supplied by its provider,
 * delegating to DomainModule. The factory holds no instance, so each get on it builds a new use
 * case around whatever repository the provider returns. create wraps a provider in a factory, and
 * the static provide method builds the use case directly from a ready repository.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.usecase.CreateTransactionUseCase;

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
public final class DomainModule_ProvideCreateTransactionUseCaseFactory implements Factory<CreateTransactionUseCase> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public DomainModule_ProvideCreateTransactionUseCaseFactory(
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public CreateTransactionUseCase get() {
    // The repository is requested when get runs, not when the factory is constructed.
    return provideCreateTransactionUseCase(transactionRepositoryProvider.get());
  }

  public static DomainModule_ProvideCreateTransactionUseCaseFactory create(
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new DomainModule_ProvideCreateTransactionUseCaseFactory(transactionRepositoryProvider);
  }

  public static CreateTransactionUseCase provideCreateTransactionUseCase(
      TransactionRepository transactionRepository) {
    // A null from the module method throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideCreateTransactionUseCase(transactionRepository));
  }
}
