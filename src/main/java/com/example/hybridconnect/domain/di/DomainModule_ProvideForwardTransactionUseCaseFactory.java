/*
 * Supplies ForwardTransactionUseCase objects to Dagger's graph through DomainModule. It keeps six
 * providers; get() resolves five of them, the Context plus four repositories or use cases, but
 * hands the AppControl provider over unresolved, then passes everything to
 * provideForwardTransactionUseCase, which calls the module's INSTANCE and throws on a null result.
 * create builds the factory from the same six providers.
 */
package com.example.hybridconnect.domain.di;

import android.content.Context;

import com.example.hybridconnect.domain.messages.ForwardTransactionUseCase;
import com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase;
import com.example.hybridconnect.domain.repository.ConnectedAppRepository;
import com.example.hybridconnect.domain.repository.TransactionRepository;
import com.example.hybridconnect.domain.repository.subscriptions.SubscriptionRepository;
import com.example.hybridconnect.domain.services.interfaces.AppControl;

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
public final class DomainModule_ProvideForwardTransactionUseCaseFactory implements Factory<ForwardTransactionUseCase> {
  private final Provider<Context> contextProvider;

  // Unlike the other fields, this provider is never resolved in this class; it is passed on as is,
  // so the moment an AppControl is obtained is up to the code that receives it.
  private final Provider<AppControl> appControlProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  // Supplies the ConnectedAppRepository argument; GetAppForTransactionUseCase, the last argument,
  // is also built from a repository of this type by its own factory.
  private final Provider<ConnectedAppRepository> connectedApRepositoryProvider;

  private final Provider<GetAppForTransactionUseCase> getAppForTransactionUseCaseProvider;

  public DomainModule_ProvideForwardTransactionUseCaseFactory(Provider<Context> contextProvider,
      Provider<AppControl> appControlProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ConnectedAppRepository> connectedApRepositoryProvider,
      Provider<GetAppForTransactionUseCase> getAppForTransactionUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appControlProvider = appControlProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.connectedApRepositoryProvider = connectedApRepositoryProvider;
    this.getAppForTransactionUseCaseProvider = getAppForTransactionUseCaseProvider;
  }

  @Override
  public ForwardTransactionUseCase get() {
    // The second argument is appControlProvider itself, not appControlProvider.get(); resolving it
    // here would fetch an AppControl every time the use case is built instead of leaving that
    // lookup to DomainModule's method and whatever it hands the provider to. The argument order
    // must match provideForwardTransactionUseCase's parameter list.
    return provideForwardTransactionUseCase(contextProvider.get(), appControlProvider, transactionRepositoryProvider.get(), subscriptionRepositoryProvider.get(), connectedApRepositoryProvider.get(), getAppForTransactionUseCaseProvider.get());
  }

  public static DomainModule_ProvideForwardTransactionUseCaseFactory create(
      Provider<Context> contextProvider, Provider<AppControl> appControlProvider,
      Provider<TransactionRepository> transactionRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ConnectedAppRepository> connectedApRepositoryProvider,
      Provider<GetAppForTransactionUseCase> getAppForTransactionUseCaseProvider) {
    return new DomainModule_ProvideForwardTransactionUseCaseFactory(contextProvider, appControlProvider, transactionRepositoryProvider, subscriptionRepositoryProvider, connectedApRepositoryProvider, getAppForTransactionUseCaseProvider);
  }

  // The second parameter is typed Provider<AppControl>, so callers of this static method must also
  // pass a provider, not an AppControl; checkNotNullFromProvides then throws NullPointerException
  // if the module returns null.
  public static ForwardTransactionUseCase provideForwardTransactionUseCase(Context context,
      Provider<AppControl> appControlProvider, TransactionRepository transactionRepository,
      SubscriptionRepository subscriptionRepository, ConnectedAppRepository connectedApRepository,
      GetAppForTransactionUseCase getAppForTransactionUseCase) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideForwardTransactionUseCase(context, appControlProvider, transactionRepository, subscriptionRepository, connectedApRepository, getAppForTransactionUseCase));
  }
}
