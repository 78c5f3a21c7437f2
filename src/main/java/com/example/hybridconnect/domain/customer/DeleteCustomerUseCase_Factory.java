/*
 * Supplies DeleteCustomerUseCase objects to Dagger's graph. It keeps providers for
 * CustomerRepository and TransactionRepository; each get() resolves both and hands them to
 * newInstance, which calls the use case's constructor, so every call returns a new use case.
 * create builds the factory from the same pair of providers.
 */
package com.example.hybridconnect.domain.customer;

import com.example.hybridconnect.domain.repository.CustomerRepository;
import com.example.hybridconnect.domain.repository.TransactionRepository;

import dagger.internal.Factory;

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
public final class DeleteCustomerUseCase_Factory implements Factory<DeleteCustomerUseCase> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public DeleteCustomerUseCase_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public DeleteCustomerUseCase get() {
    // The two resolved repositories are passed in the order of newInstance's parameters: customer
    // repository first, then transaction repository.
    return newInstance(customerRepositoryProvider.get(), transactionRepositoryProvider.get());
  }

  public static DeleteCustomerUseCase_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new DeleteCustomerUseCase_Factory(customerRepositoryProvider, transactionRepositoryProvider);
  }

  // Static so code that already holds both repositories can build the use case without going
  // through providers.
  public static DeleteCustomerUseCase newInstance(CustomerRepository customerRepository,
      TransactionRepository transactionRepository) {
    return new DeleteCustomerUseCase(customerRepository, transactionRepository);
  }
}
