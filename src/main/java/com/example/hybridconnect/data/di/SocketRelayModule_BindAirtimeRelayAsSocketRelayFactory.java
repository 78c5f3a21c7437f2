/*
 * Contributes the AirtimeRelay to the socket relay set by resolving airtimeRelayProvider and
 * returning that relay typed as SocketRelay through SocketRelayModule. No new relay is made here:
 * get() only retypes whatever the AirtimeRelay binding yields, which SocketRelayModule scopes as a
 * singleton. The static method's null check throws if that binding produced null.
 */
package com.example.hybridconnect.data.di;

import com.example.hybridconnect.domain.sockets.AirtimeRelay;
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
public final class SocketRelayModule_BindAirtimeRelayAsSocketRelayFactory implements Factory<SocketRelay> {
  private final Provider<AirtimeRelay> airtimeRelayProvider;

  public SocketRelayModule_BindAirtimeRelayAsSocketRelayFactory(
      Provider<AirtimeRelay> airtimeRelayProvider) {
    this.airtimeRelayProvider = airtimeRelayProvider;
  }

  @Override
  public SocketRelay get() {
    return bindAirtimeRelayAsSocketRelay(airtimeRelayProvider.get());
  }

  public static SocketRelayModule_BindAirtimeRelayAsSocketRelayFactory create(
      Provider<AirtimeRelay> airtimeRelayProvider) {
    return new SocketRelayModule_BindAirtimeRelayAsSocketRelayFactory(airtimeRelayProvider);
  }

  public static SocketRelay bindAirtimeRelayAsSocketRelay(AirtimeRelay airtimeRelay) {
    return Preconditions.checkNotNullFromProvides(SocketRelayModule.INSTANCE.bindAirtimeRelayAsSocketRelay(airtimeRelay));
  }
}
