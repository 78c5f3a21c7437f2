/*
 * Supplies GetAppForTransactionUseCase objects to Dagger's graph through DomainModule: get()
 * resolves a ConnectedAppRepository from the single stored provider and passes it to
 * provideGetAppForTransactionUseCase, which calls the module's INSTANCE and throws on null. The
 * resulting use case is one of the inputs that
 * DomainModule_ProvideForwardTransactionUseCaseFactory resolves.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.messages.GetAppForTransactionUseCase;
import com.example.hybridconnect.domain.repository.ConnectedAppRepository;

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
public final class DomainModule_ProvideGetAppForTransactionUseCaseFactory implements Factory<GetAppForTransactionUseCase> {
  private final Provider<ConnectedAppRepository> connectedAppRepositoryProvider;

  public DomainModule_ProvideGetAppForTransactionUseCaseFactory(
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider) {
    this.connectedAppRepositoryProvider = connectedAppRepositoryProvider;
  }

  @Override
  public GetAppForTransactionUseCase get() {
    return provideGetAppForTransactionUseCase(connectedAppRepositoryProvider.get());
  }

  public static DomainModule_ProvideGetAppForTransactionUseCaseFactory create(
      Provider<ConnectedAppRepository> connectedAppRepositoryProvider) {
    return new DomainModule_ProvideGetAppForTransactionUseCaseFactory(connectedAppRepositoryProvider);
  }

  public static GetAppForTransactionUseCase provideGetAppForTransactionUseCase(
      ConnectedAppRepository connectedAppRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers such as the forwarding use case never receive a null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGetAppForTransactionUseCase(connectedAppRepository));
  }
}
