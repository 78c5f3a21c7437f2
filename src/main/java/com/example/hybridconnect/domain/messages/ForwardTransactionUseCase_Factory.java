/*
 * Builds ForwardTransactionUseCase instances by calling the constructor with six inputs: a
 * Context, an AppControl provider, the transaction, subscription and connected-app repositories,
 * and a GetAppForTransactionUseCase. get() resolves five of the six providers to instances but
 * passes the AppControl provider itself. As a result, the use case holds a handle it can query
 * later instead of an AppControl fixed at construction. newInstance performs the construction and
 * can be called directly with ready values.
 */
package com.example.hybridconnect.domain.messages;

import android.content.Context;

import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository;
import com.example.hybridconnect.domain.services.interfaces.AppControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardTransactionUseCase_Factory implements Factory<ForwardTransactionUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * This provider is stored like the others but is forwarded unresolved by get().
   */
  private final Provider<AppControl> appControlProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  /**
   * ForwardTransactionUseCase depends on GetAppForTransactionUseCase, which
   * GetAppForTransactionUseCase_Factory builds.
   */
  private final Provider<GetAppForTransactionUseCase> getAppForTransactionUseCaseProvider;

  public ForwardTransactionUseCase_Factory(Provider<Context> contextProvider,
      Provider<AppControl> appControlProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<GetAppForTransactionUseCase> getAppForTransactionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appControlProvider = appControlProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
    this.getAppForTransactionUseCaseProvider = getAppForTransactionUseCaseProvider;
  }

  @Override
  public ForwardTransactionUseCase get() {
    // appControlProvider is passed without calling get(), so AppControl is resolved only when the
    // use case itself asks the provider. Each such request follows that binding's scoping.
    return newInstance(contextProvider.get(), appControlProvider, transactionRepositoryProvider.get(), subscriptionRepositoryProvider.get(), connectedAppRepositoryProvider.get(), getAppForTransactionUseCaseProvider.get());
  }

  public static ForwardTransactionUseCase_Factory create(Provider<Context> contextProvider,
      Provider<AppControl> appControlProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider,
      Provider<GetAppForTransactionUseCase> getAppForTransactionUseCaseProvider) {
    return new ForwardTransactionUseCase_Factory(contextProvider, appControlProvider, transactionRepositoryProvider, subscriptionRepositoryProvider, connectedAppRepositoryProvider, getAppForTransactionUseCaseProvider);
  }

  /**
   * Callers using this method directly must supply AppControl as a Provider, not as an instance.
   */
  public static ForwardTransactionUseCase newInstance(Context context,
      Provider<AppControl> appControlProvider, TransactionRepository transactionRepository,
      SubscriptionRepository subscriptionRepository,
      ConnectedAppRepository connectedAppRepository,
      GetAppForTransactionUseCase getAppForTransactionUseCase) {
    return new ForwardTransactionUseCase(context, appControlProvider, transactionRepository, subscriptionRepository, connectedAppRepository, getAppForTransactionUseCase);
  }
}
