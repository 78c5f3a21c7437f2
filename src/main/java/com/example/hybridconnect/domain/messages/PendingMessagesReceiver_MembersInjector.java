/*
 * Fills three fields of an existing PendingMessagesReceiver: the retry use case, the connected-app
 * repository and the AppRelay. injectMembers resolves each provider and hands the value to a
 * static per-field method. That method writes straight to the receiver's field, so these fields
 * must be accessible from this package. The retry use case injected here is what
 * RetryUnforwardedTransactionsUseCase_Factory or the DomainModule factory supplies.
 */
package com.example.hybridconnect.domain.messages;

import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.sockets.AppRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingMessagesReceiver_MembersInjector implements MembersInjector<PendingMessagesReceiver> {
  private final Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider;

  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  private final Provider<AppRelay> appRelayProvider;

  public PendingMessagesReceiver_MembersInjector(
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<AppRelay> appRelayProvider) {
    this.retryUnforwardedTransactionsUseCaseProvider = retryUnforwardedTransactionsUseCaseProvider;
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
    this.appRelayProvider = appRelayProvider;
  }

  /**
   * create returns the MembersInjector interface type, so callers rely only on injectMembers.
   */
  public static MembersInjector<PendingMessagesReceiver> create(
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<AppRelay> appRelayProvider) {
    return new PendingMessagesReceiver_MembersInjector(retryUnforwardedTransactionsUseCaseProvider, connectedAppRepositoryProvider, appRelayProvider);
  }

  @Override
  public void injectMembers(PendingMessagesReceiver instance) {
    // Fields are set one at a time in this order. If a later provider throws, the fields already
    // set stay assigned and the rest keep whatever values they had.
    injectRetryUnforwardedTransactionsUseCase(instance, retryUnforwardedTransactionsUseCaseProvider.get());
    injectConnectedAppRepository(instance, connectedAppRepositoryProvider.get());
    injectAppRelay(instance, appRelayProvider.get());
  }

  /**
   * These static setters let code that already holds instances fill a receiver without building
   * this injector, and they store the given value as is.
   */
  public static void injectRetryUnforwardedTransactionsUseCase(PendingMessagesReceiver instance,
      RetryUnforwardedTransactionsUseCase retryUnforwardedTransactionsUseCase) {
    instance.retryUnforwardedTransactionsUseCase = retryUnforwardedTransactionsUseCase;
  }

  public static void injectConnectedAppRepository(PendingMessagesReceiver instance,
      ConnectedAppRepository connectedAppRepository) {
    instance.connectedAppRepository = connectedAppRepository;
  }

  public static void injectAppRelay(PendingMessagesReceiver instance, AppRelay appRelay) {
    instance.appRelay = appRelay;
  }
}
