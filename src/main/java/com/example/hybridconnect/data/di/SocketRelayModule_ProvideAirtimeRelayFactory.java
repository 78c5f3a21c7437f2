/*
 * Creates the AirtimeRelay by resolving the ConnectedAppRepository provider and passing it to
 * SocketRelayModule.provideAirtimeRelay, which constructs the relay around that repository. This
 * class keeps no instance; a single shared relay comes from the @Singleton on the module method,
 * not from here. The null check in the static method turns a null relay into an exception.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.sockets.AirtimeRelay;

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
public final class SocketRelayModule_ProvideAirtimeRelayFactory implements Factory<AirtimeRelay> {
  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  public SocketRelayModule_ProvideAirtimeRelayFactory(
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider) {
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
  }

  @Override
  public AirtimeRelay get() {
    return provideAirtimeRelay(connectedAppRepositoryProvider.get());
  }

  public static SocketRelayModule_ProvideAirtimeRelayFactory create(
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider) {
    return new SocketRelayModule_ProvideAirtimeRelayFactory(connectedAppRepositoryProvider);
  }

  public static AirtimeRelay provideAirtimeRelay(ConnectedAppRepository connectedAppRepository) {
    return Preconditions.checkNotNullFromProvides(SocketRelayModule.INSTANCE.provideAirtimeRelay(connectedAppRepository));
  }
}
