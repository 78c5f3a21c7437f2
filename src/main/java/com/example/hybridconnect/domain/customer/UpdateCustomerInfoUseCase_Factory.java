/*
 * Supplies UpdateCustomerInfoUseCase objects to Dagger's graph from a CustomerRepository provider;
 * each get() resolves the provider and passes the repository to newInstance, so every call returns
 * a new use case.
 */
package com.example.hybridconnect.domain.customer;

import com.example.hybridconnect.domain.repository.CustomerRepository;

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
public final class UpdateCustomerInfoUseCase_Factory implements Factory<UpdateCustomerInfoUseCase> {
  // Resolved on each get() rather than at construction, so the repository used is whatever the
  // provider returns at that moment.
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public UpdateCustomerInfoUseCase_Factory(
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public UpdateCustomerInfoUseCase get() {
    return newInstance(customerRepositoryProvider.get());
  }

  public static UpdateCustomerInfoUseCase_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new UpdateCustomerInfoUseCase_Factory(customerRepositoryProvider);
  }

  public static UpdateCustomerInfoUseCase newInstance(CustomerRepository customerRepository) {
    return new UpdateCustomerInfoUseCase(customerRepository);
  }
}
