/*
 * Builds HomeViewModel instances for Dagger from nine stored providers. They supply an Android
 * Context, AppControl, authentication, logout, connected apps, transactions, app updates, the
 * socket service and offers. The constructor and create() only keep the providers. Each get() asks
 * every provider for a value and passes the values to newInstance, which calls the view model's
 * constructor. A new HomeViewModel results from each get(), while whether the Context or
 * repositories are shared depends on how their providers are bound.
 */
package com.example.hybridconnect.presentation.viewmodel;

import android.content.Context;

import com.example.hybridconnect.domain.repository.AppUpdateRepository;
import com.example.hybridconnect.domain.repository.AuthRepository;
import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.repository.OfferRepository;
import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.services.SocketService;
import com.example.hybridconnect.domain.services.interfaces.AppControl;
import com.example.hybridconnect.domain.usecase.LogoutUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The Context is supplied like any other dependency. Which Context arrives is decided by the
   * binding behind this provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppControl> appControlProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  private final Provider<SocketService> socketServiceProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  /**
   * Parameters arrive in the same order as newInstance's, and get() keeps that order when it calls
   * each provider.
   */
  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppControl> appControlProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<SocketService> socketServiceProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appControlProvider = appControlProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
    this.socketServiceProvider = socketServiceProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Left-to-right evaluation requests the Context first and the offer repository last. If any
    // provider throws, the exception propagates and no HomeViewModel is created.
    return newInstance(contextProvider.get(), appControlProvider.get(), authRepositoryProvider.get(), logoutUserUseCaseProvider.get(), connectedAppRepositoryProvider.get(), transactionRepositoryProvider.get(), appUpdateRepositoryProvider.get(), socketServiceProvider.get(), offerRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and nothing is validated. A null provider fails with a
   * NullPointerException only when get() runs.
   */
  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppControl> appControlProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<SocketService> socketServiceProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    return new HomeViewModel_Factory(contextProvider, appControlProvider, authRepositoryProvider, logoutUserUseCaseProvider, connectedAppRepositoryProvider, transactionRepositoryProvider, appUpdateRepositoryProvider, socketServiceProvider, offerRepositoryProvider);
  }

  /**
   * Forwards all nine dependencies unchanged and in order to the HomeViewModel constructor. A
   * caller that already holds them can build the view model without providers.
   */
  public static HomeViewModel newInstance(Context context, AppControl appControl,
      AuthRepository authRepository, LogoutUserUseCase logoutUserUseCase,
      ConnectedAppRepository connectedAppRepository,
      TransactionRepository transactionRepository, AppUpdateRepository appUpdateRepository,
      SocketService socketService, OfferRepository offerRepository) {
    return new HomeViewModel(context, appControl, authRepository, logoutUserUseCase, connectedAppRepository, transactionRepository, appUpdateRepository, socketService, offerRepository);
  }
}
