/*
 * Sets the socketService field on a SocketForegroundService that already exists. Each
 * injectMembers call pulls one SocketService from the provider and passes it to the static
 * injectSocketService.
 */
package com.example.hybridconnect.domain.services.socket;

import com.example.hybridconnect.domain.services.SocketService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketForegroundService_MembersInjector implements MembersInjector<SocketForegroundService> {
  private final Provider<SocketService> socketServiceProvider;

  public SocketForegroundService_MembersInjector(Provider<SocketService> socketServiceProvider) {
    this.socketServiceProvider = socketServiceProvider;
  }

  public static MembersInjector<SocketForegroundService> create(
      Provider<SocketService> socketServiceProvider) {
    return new SocketForegroundService_MembersInjector(socketServiceProvider);
  }

  @Override
  public void injectMembers(SocketForegroundService instance) {
    injectSocketService(instance, socketServiceProvider.get());
  }

  /**
   * Assigns the field directly, so socketService must stay visible within this package. Calling
   * this again overwrites the earlier value.
   */
  public static void injectSocketService(SocketForegroundService instance,
      SocketService socketService) {
    instance.socketService = socketService;
  }
}
