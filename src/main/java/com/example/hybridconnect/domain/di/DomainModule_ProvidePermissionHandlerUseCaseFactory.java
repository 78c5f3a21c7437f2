/*
 * Builds a PermissionHandlerUseCase from the Context its provider returns, delegating to
 * DomainModule. Each get fetches the context again and builds a new use case, since the factory
 * keeps nothing. create wraps a provider, and the static provide method builds the use case
 * directly from a ready context.
 */
package com.example.hybridconnect.domain.di;

import android.content.Context;

import com.example.hybridconnect.domain.usecase.PermissionHandlerUseCase;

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
public final class DomainModule_ProvidePermissionHandlerUseCaseFactory implements Factory<PermissionHandlerUseCase> {
  private final Provider<Context> contextProvider;

  public DomainModule_ProvidePermissionHandlerUseCaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHandlerUseCase get() {
    // The context is fetched when get runs, not when the factory is constructed.
    return providePermissionHandlerUseCase(contextProvider.get());
  }

  public static DomainModule_ProvidePermissionHandlerUseCaseFactory create(
      Provider<Context> contextProvider) {
    return new DomainModule_ProvidePermissionHandlerUseCaseFactory(contextProvider);
  }

  public static PermissionHandlerUseCase providePermissionHandlerUseCase(Context context) {
    // A null from the module method becomes an exception here.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providePermissionHandlerUseCase(context));
  }
}
