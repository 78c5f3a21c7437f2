/*
 * Supplies DecrementCustomerBalanceUseCase instances for Dagger. get resolves the
 * CustomerRepository provider and passes the repository to newInstance, which calls the
 * one-argument constructor.
 */
package com.example.hybridconnect.domain.usecase;

import com.example.hybridconnect.domain.repository.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DecrementCustomerBalanceUseCase_Factory implements Factory<DecrementCustomerBalanceUseCase> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public DecrementCustomerBalanceUseCase_Factory(
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public DecrementCustomerBalanceUseCase get() {
    // A new use case is built on every call. Whether the customer repository is shared depends on
    // its binding's scope, not on this factory.
    return newInstance(customerRepositoryProvider.get());
  }

  public static DecrementCustomerBalanceUseCase_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new DecrementCustomerBalanceUseCase_Factory(customerRepositoryProvider);
  }

  public static DecrementCustomerBalanceUseCase newInstance(
      CustomerRepository customerRepository) {
    return new DecrementCustomerBalanceUseCase(customerRepository);
  }
}
