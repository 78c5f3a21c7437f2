/*
 * Declares the hook Dagger uses to fill SocketForegroundService's injected fields.
 */
package com.example.hybridconnect.domain.services.socket;

public interface SocketForegroundService_GeneratedInjector {
  void injectSocketForegroundService(SocketForegroundService socketForegroundService);
}
