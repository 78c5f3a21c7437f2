/*
 * Supplies the SocketService from six dependencies: settings, connected apps, transactions, the
 * transaction update use case, hybrid offers and the set of socket relays. It passes them to
 * NetworkModule.provideSocketService, which constructs SocketServiceImpl with them in the same
 * order. The constructor and create() only keep the providers; get() resolves all six in parameter
 * order. The static method turns a null result into an exception. The relay set arrives already
 * collected from every SocketRelay contribution, so adding a relay needs no change in this class.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.repository.HybridOfferRepository;
import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.services.SocketService;
import com.example.hybridconnect.domain.sockets.SocketRelay;
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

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
public final class NetworkModule_ProvideSocketServiceFactory implements Factory<SocketService> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<UpdateTransactionUseCase> updateTransactionUseCaseProvider;

  private final Provider<HybridOfferRepository> hybridOfferRepositoryProvider;

  // Holds the combined multibinding, not single relays; its contents come from SocketRelayModule's
  // IntoSet methods, which contribute AppRelay and AirtimeRelay.
  private final Provider<Set<SocketRelay>> relaysProvider;

  public NetworkModule_ProvideSocketServiceFactory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<UpdateTransactionUseCase> updateTransactionUseCaseProvider,
      Provider<HybridOfferRepository> hybridOfferRepositoryProvider,
      Provider<Set<SocketRelay>> relaysProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.updateTransactionUseCaseProvider = updateTransactionUseCaseProvider;
    this.hybridOfferRepositoryProvider = hybridOfferRepositoryProvider;
    this.relaysProvider = relaysProvider;
  }

  @Override
  public SocketService get() {
    // Settings are resolved first and the relays last. Each relay binding needs
    // ConnectedAppRepository too, which is also requested directly here.
    return provideSocketService(settingsRepositoryProvider.get(), connectedAppRepositoryProvider.get(), transactionRepositoryProvider.get(), updateTransactionUseCaseProvider.get(), hybridOfferRepositoryProvider.get(), relaysProvider.get());
  }

  public static NetworkModule_ProvideSocketServiceFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<UpdateTransactionUseCase> updateTransactionUseCaseProvider,
      Provider<HybridOfferRepository> hybridOfferRepositoryProvider,
      Provider<Set<SocketRelay>> relaysProvider) {
    return new NetworkModule_ProvideSocketServiceFactory(settingsRepositoryProvider, connectedAppRepositoryProvider, transactionRepositoryProvider, updateTransactionUseCaseProvider, hybridOfferRepositoryProvider, relaysProvider);
  }

  // Arguments are passed positionally, so their order must match
  // NetworkModule.provideSocketService exactly.
  public static SocketService provideSocketService(SettingsRepository settingsRepository,
      ConnectedAppRepository connectedAppRepository, TransactionRepository transactionRepository,
      UpdateTransactionUseCase updateTransactionUseCase,
      HybridOfferRepository hybridOfferRepository, Set<SocketRelay> relays) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSocketService(settingsRepository, connectedAppRepository, transactionRepository, updateTransactionUseCase, hybridOfferRepository, relays));
  }
}
