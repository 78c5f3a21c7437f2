/*
 * Builds an UpdateAgentUseCase from the AuthRepository its provider returns, delegating to
 * DomainModule. The factory keeps no instance, so each get asks the provider again and builds a
 * new use case. create wraps a provider, and the static provide method builds the use case
 * directly from a ready repository.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.repository.AuthRepository;
import com.example.hybridconnect.domain.usecase.UpdateAgentUseCase;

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
public final class DomainModule_ProvideUpdateAgentUseCaseFactory implements Factory<UpdateAgentUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public DomainModule_ProvideUpdateAgentUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UpdateAgentUseCase get() {
    // The repository is requested only when get runs, not when the factory is constructed.
    return provideUpdateAgentUseCase(authRepositoryProvider.get());
  }

  public static DomainModule_ProvideUpdateAgentUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new DomainModule_ProvideUpdateAgentUseCaseFactory(authRepositoryProvider);
  }

  public static UpdateAgentUseCase provideUpdateAgentUseCase(AuthRepository authRepository) {
    // checkNotNullFromProvides throws if the module returns null, so callers always receive a use
    // case.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideUpdateAgentUseCase(authRepository));
  }
}
