/*
 * Contributes the AppRelay to the socket relay set. get() resolves appRelayProvider and returns
 * the result through SocketRelayModule.bindAppRelayAsSocketRelay, which only retypes it as
 * SocketRelay. Since the AppRelay binding is a singleton, the set entry and any direct AppRelay
 * injection refer to one object. A null result raises an exception instead of entering the set.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.domain.sockets.AppRelay;
import com.example.hybridconnect.domain.sockets.SocketRelay;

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
public final class SocketRelayModule_BindAppRelayAsSocketRelayFactory implements Factory<SocketRelay> {
  private final Provider<AppRelay> appRelayProvider;

  public SocketRelayModule_BindAppRelayAsSocketRelayFactory(Provider<AppRelay> appRelayProvider) {
    this.appRelayProvider = appRelayProvider;
  }

  @Override
  public SocketRelay get() {
    return bindAppRelayAsSocketRelay(appRelayProvider.get());
  }

  public static SocketRelayModule_BindAppRelayAsSocketRelayFactory create(
      Provider<AppRelay> appRelayProvider) {
    return new SocketRelayModule_BindAppRelayAsSocketRelayFactory(appRelayProvider);
  }

  public static SocketRelay bindAppRelayAsSocketRelay(AppRelay appRelay) {
    return Preconditions.checkNotNullFromProvides(SocketRelayModule.INSTANCE.bindAppRelayAsSocketRelay(appRelay));
  }
}
