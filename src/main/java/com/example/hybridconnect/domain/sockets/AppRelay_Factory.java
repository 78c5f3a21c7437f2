/*
 * Supplies AppRelay instances for Dagger from three providers: app control, the connected-app
 * repository and the retry-unforwarded-transactions use case. get resolves each provider in
 * constructor order and passes the values to newInstance, the only place the AppRelay constructor
 * is called. create and the public constructor only store the providers, so the factory holds no
 * other state.
 */
package com.example.hybridconnect.domain.sockets;

import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase;
import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.services.interfaces.AppControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRelay_Factory implements Factory<AppRelay> {
  private final Provider<AppControl> appControlProvider;

  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  private final Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider;

  public AppRelay_Factory(Provider<AppControl> appControlProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider) {
    this.appControlProvider = appControlProvider;
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
    this.retryUnforwardedTransactionsUseCaseProvider = retryUnforwardedTransactionsUseCaseProvider;
  }

  @Override
  public AppRelay get() {
    // The argument order must match newInstance and the AppRelay constructor. The three types
    // differ, so a swapped argument fails to compile instead of passing the wrong value.
    return newInstance(appControlProvider.get(), connectedAppRepositoryProvider.get(), retryUnforwardedTransactionsUseCaseProvider.get());
  }

  public static AppRelay_Factory create(Provider<AppControl> appControlProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider) {
    return new AppRelay_Factory(appControlProvider, connectedAppRepositoryProvider, retryUnforwardedTransactionsUseCaseProvider);
  }

  /**
   * Builds an AppRelay from instances that are already in hand, with no providers involved.
   */
  public static AppRelay newInstance(AppControl appControl,
      ConnectedAppRepository connectedAppRepository,
      RetryUnforwardedTransactionsUseCase retryUnforwardedTransactionsUseCase) {
    return new AppRelay(appControl, connectedAppRepository, retryUnforwardedTransactionsUseCase);
  }
}
