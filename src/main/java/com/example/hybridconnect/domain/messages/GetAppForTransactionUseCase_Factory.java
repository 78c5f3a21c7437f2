/*
 * Creates GetAppForTransactionUseCase objects from a single dependency, a ConnectedAppRepository.
 * get() resolves the repository provider and passes the instance to newInstance, which calls the
 * constructor. ForwardTransactionUseCase_Factory consumes a provider of this use case.
 */
package com.example.hybridconnect.domain.messages;

import com.example.hybridconnect.domain.repository.ConnectedAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAppForTransactionUseCase_Factory implements Factory<GetAppForTransactionUseCase> {
  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  public GetAppForTransactionUseCase_Factory(
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider) {
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
  }

  @Override
  public GetAppForTransactionUseCase get() {
    // A new use case is constructed on every call, so any sharing has to come from scoping around
    // this factory.
    return newInstance(connectedAppRepositoryProvider.get());
  }

  public static GetAppForTransactionUseCase_Factory create(
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider) {
    return new GetAppForTransactionUseCase_Factory(connectedAppRepositoryProvider);
  }

  public static GetAppForTransactionUseCase newInstance(
      ConnectedAppRepository connectedAppRepository) {
    return new GetAppForTransactionUseCase(connectedAppRepository);
  }
}
