/*
 * Fills six fields of an already constructed MessageForwardingService with dependencies. The
 * constructor, or create, stores one Provider per dependency. Later, injectMembers asks each
 * provider for a value in a fixed order and hands it to a matching static inject method, which
 * assigns the field directly. Those static methods can also be called on their own to set a single
 * field, for example in a test.
 */
package com.example.hybridconnect.domain.services;

import com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase;
import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.services.interfaces.AppControl;
import com.example.hybridconnect.domain.usecase.UpdateTransactionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fields are assigned directly rather than passed to a constructor, so the target fields must not
 * be private; making any of them private would break the assignments below.
 */
public final class MessageForwardingService_MembersInjector implements MembersInjector<MessageForwardingService> {
  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<SocketService> socketServiceProvider;

  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  private final Provider<UpdateTransactionUseCase> updateTransactionUseCaseProvider;

  private final Provider<GetAppForTransactionUseCase> getAppForTransactionUseCaseProvider;

  private final Provider<AppControl> appControlProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs;
   * the argument order here must match the order used in create.
   */
  public MessageForwardingService_MembersInjector(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SocketService> socketServiceProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<UpdateTransactionUseCase> updateTransactionUseCaseProvider,
      Provider<GetAppForTransactionUseCase> getAppForTransactionUseCaseProvider,
      Provider<AppControl> appControlProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.socketServiceProvider = socketServiceProvider;
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
    this.updateTransactionUseCaseProvider = updateTransactionUseCaseProvider;
    this.getAppForTransactionUseCaseProvider = getAppForTransactionUseCaseProvider;
    this.appControlProvider = appControlProvider;
  }

  /**
   * Static entry point that forwards its six providers, in the same order, to the constructor.
   */
  public static MembersInjector<MessageForwardingService> create(
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SocketService> socketServiceProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<UpdateTransactionUseCase> updateTransactionUseCaseProvider,
      Provider<GetAppForTransactionUseCase> getAppForTransactionUseCaseProvider,
      Provider<AppControl> appControlProvider) {
    return new MessageForwardingService_MembersInjector(transactionRepositoryProvider, socketServiceProvider, connectedAppRepositoryProvider, updateTransactionUseCaseProvider, getAppForTransactionUseCaseProvider, appControlProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same instance twice may replace fields
   * with different objects if a provider does not cache.
   */
  @Override
  public void injectMembers(MessageForwardingService instance) {
    // Providers are queried from the transaction repository first to app control last; a provider
    // that throws leaves the earlier fields already set and the later ones untouched.
    injectTransactionRepository(instance, transactionRepositoryProvider.get());
    injectSocketService(instance, socketServiceProvider.get());
    injectConnectedAppRepository(instance, connectedAppRepositoryProvider.get());
    injectUpdateTransactionUseCase(instance, updateTransactionUseCaseProvider.get());
    injectGetAppForTransactionUseCase(instance, getAppForTransactionUseCaseProvider.get());
    injectAppControl(instance, appControlProvider.get());
  }

  /**
   * Plain field assignment with no null check: passing null clears the field, and a null instance
   * raises NullPointerException.
   */
  public static void injectTransactionRepository(MessageForwardingService instance,
      TransactionRepository transactionRepository) {
    instance.transactionRepository = transactionRepository;
  }

  public static void injectSocketService(MessageForwardingService instance,
      SocketService socketService) {
    instance.socketService = socketService;
  }

  public static void injectConnectedAppRepository(MessageForwardingService instance,
      ConnectedAppRepository connectedAppRepository) {
    instance.connectedAppRepository = connectedAppRepository;
  }

  public static void injectUpdateTransactionUseCase(MessageForwardingService instance,
      UpdateTransactionUseCase updateTransactionUseCase) {
    instance.updateTransactionUseCase = updateTransactionUseCase;
  }

  public static void injectGetAppForTransactionUseCase(MessageForwardingService instance,
      GetAppForTransactionUseCase getAppForTransactionUseCase) {
    instance.getAppForTransactionUseCase = getAppForTransactionUseCase;
  }

  public static void injectAppControl(MessageForwardingService instance, AppControl appControl) {
    instance.appControl = appControl;
  }
}
