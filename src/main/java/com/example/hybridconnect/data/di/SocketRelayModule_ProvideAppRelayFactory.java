/*
 * Creates the AppRelay from AppControl, the ConnectedAppRepository and the use case for retrying
 * unforwarded transactions by passing them to SocketRelayModule.provideAppRelay. The constructor
 * and create() store the providers without resolving them. get() resolves all three in parameter
 * order each time it is called.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase;
import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.services.interfaces.AppControl;
import com.example.hybridconnect.domain.sockets.AppRelay;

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
public final class SocketRelayModule_ProvideAppRelayFactory implements Factory<AppRelay> {
  private final Provider<AppControl> appControlProvider;

  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  private final Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider;

  public SocketRelayModule_ProvideAppRelayFactory(Provider<AppControl> appControlProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider) {
    this.appControlProvider = appControlProvider;
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
    this.retryUnforwardedTransactionsUseCaseProvider = retryUnforwardedTransactionsUseCaseProvider;
  }

  @Override
  public AppRelay get() {
    // Nothing is cached, so each call leads the module to construct a new AppRelay; only the
    // @Singleton on the module method limits the app to one.
    return provideAppRelay(appControlProvider.get(), connectedAppRepositoryProvider.get(), retryUnforwardedTransactionsUseCaseProvider.get());
  }

  public static SocketRelayModule_ProvideAppRelayFactory create(
      Provider<AppControl> appControlProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider) {
    return new SocketRelayModule_ProvideAppRelayFactory(appControlProvider, connectedAppRepositoryProvider, retryUnforwardedTransactionsUseCaseProvider);
  }

  public static AppRelay provideAppRelay(AppControl appControl,
      ConnectedAppRepository connectedAppRepository,
      RetryUnforwardedTransactionsUseCase retryUnforwardedTransactionsUseCase) {
    // Throws when the module returns null, so a missing relay surfaces here and never reaches the
    // socket relay set.
    return Preconditions.checkNotNullFromProvides(SocketRelayModule.INSTANCE.provideAppRelay(appControl, connectedAppRepository, retryUnforwardedTransactionsUseCase));
  }
}
