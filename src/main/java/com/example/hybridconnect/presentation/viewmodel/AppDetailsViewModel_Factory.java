/*
 * Builds AppDetailsViewModel instances for Dagger from six stored providers: connected apps,
 * offers, transactions, the socket service, hybrid offers and the airtime relay. The constructor
 * and create() only keep the providers. Each get() reads all six and hands the values to
 * newInstance, which calls the view model's constructor. Every get() yields a new view model,
 * while sharing of the dependencies is left to how each provider is bound.
 */
package com.example.hybridconnect.presentation.viewmodel;

import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.repository.HybridOfferRepository;
import com.example.hybridconnect.domain.repository.OfferRepository;
import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.services.SocketService;
import com.example.hybridconnect.domain.sockets.AirtimeRelay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDetailsViewModel_Factory implements Factory<AppDetailsViewModel> {
  /**
   * Providers are held instead of instances, so no repository, socket service or relay is obtained
   * until get() runs.
   */
  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<SocketService> socketServiceProvider;

  private final Provider<HybridOfferRepository> hybridOfferRepositoryProvider;

  private final Provider<AirtimeRelay> airtimeRelayProvider;

  public AppDetailsViewModel_Factory(
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SocketService> socketServiceProvider,
      Provider<HybridOfferRepository> hybridOfferRepositoryProvider,
      Provider<AirtimeRelay> airtimeRelayProvider) {
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.socketServiceProvider = socketServiceProvider;
    this.hybridOfferRepositoryProvider = hybridOfferRepositoryProvider;
    this.airtimeRelayProvider = airtimeRelayProvider;
  }

  @Override
  public AppDetailsViewModel get() {
    // Arguments are evaluated left to right, so the connected app repository is requested first
    // and the airtime relay last. A failure in any provider propagates, and the view model's
    // constructor is never reached.
    return newInstance(connectedAppRepositoryProvider.get(), offerRepositoryProvider.get(), transactionRepositoryProvider.get(), socketServiceProvider.get(), hybridOfferRepositoryProvider.get(), airtimeRelayProvider.get());
  }

  /**
   * Static form of the constructor with no checks. A null provider surfaces as a
   * NullPointerException only once get() calls it.
   */
  public static AppDetailsViewModel_Factory create(
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SocketService> socketServiceProvider,
      Provider<HybridOfferRepository> hybridOfferRepositoryProvider,
      Provider<AirtimeRelay> airtimeRelayProvider) {
    return new AppDetailsViewModel_Factory(connectedAppRepositoryProvider, offerRepositoryProvider, transactionRepositoryProvider, socketServiceProvider, hybridOfferRepositoryProvider, airtimeRelayProvider);
  }

  /**
   * Forwards its six arguments unchanged and in order to the AppDetailsViewModel constructor. This
   * lets a caller that already holds them skip the providers.
   */
  public static AppDetailsViewModel newInstance(ConnectedAppRepository connectedAppRepository,
      OfferRepository offerRepository, TransactionRepository transactionRepository,
      SocketService socketService, HybridOfferRepository hybridOfferRepository,
      AirtimeRelay airtimeRelay) {
    return new AppDetailsViewModel(connectedAppRepository, offerRepository, transactionRepository, socketService, hybridOfferRepository, airtimeRelay);
  }
}
