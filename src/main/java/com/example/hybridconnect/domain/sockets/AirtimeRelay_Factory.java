/*
 * Supplies AirtimeRelay instances for Dagger. get resolves the ConnectedAppRepository provider and
 * hands the repository to newInstance, which calls the one-argument constructor.
 */
package com.example.hybridconnect.domain.sockets;

import com.example.hybridconnect.domain.repository.ConnectedAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirtimeRelay_Factory implements Factory<AirtimeRelay> {
  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  public AirtimeRelay_Factory(Provider<ConnectedAppRepository> connectedAppRepositoryProvider) {
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
  }

  @Override
  public AirtimeRelay get() {
    // Each call builds a new AirtimeRelay, because this factory caches nothing. Any sharing of the
    // relay comes from scoping applied outside it.
    return newInstance(connectedAppRepositoryProvider.get());
  }

  public static AirtimeRelay_Factory create(
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider) {
    return new AirtimeRelay_Factory(connectedAppRepositoryProvider);
  }

  public static AirtimeRelay newInstance(ConnectedAppRepository connectedAppRepository) {
    return new AirtimeRelay(connectedAppRepository);
  }
}
