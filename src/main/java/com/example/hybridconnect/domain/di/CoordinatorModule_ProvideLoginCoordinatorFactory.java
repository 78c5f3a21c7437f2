/*
 * Builds a LoginCoordinator on demand: get pulls a LoginUserUseCase from its provider and passes
 * it to CoordinatorModule's provide method, wrapped in a null check. The factory holds no
 * instance, so each get on it builds a new coordinator. The static create and
 * provideLoginCoordinator methods let callers get the factory or the object without calling get.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.usecase.LoginCoordinator;
import com.example.hybridconnect.domain.usecase.LoginUserUseCase;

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
public final class CoordinatorModule_ProvideLoginCoordinatorFactory implements Factory<LoginCoordinator> {
  private final Provider<LoginUserUseCase> loginUserUseCaseProvider;

  public CoordinatorModule_ProvideLoginCoordinatorFactory(
      Provider<LoginUserUseCase> loginUserUseCaseProvider) {
    this.loginUserUseCaseProvider = loginUserUseCaseProvider;
  }

  @Override
  public LoginCoordinator get() {
    // The use case is fetched when get runs, not when the factory is constructed.
    return provideLoginCoordinator(loginUserUseCaseProvider.get());
  }

  public static CoordinatorModule_ProvideLoginCoordinatorFactory create(
      Provider<LoginUserUseCase> loginUserUseCaseProvider) {
    return new CoordinatorModule_ProvideLoginCoordinatorFactory(loginUserUseCaseProvider);
  }

  public static LoginCoordinator provideLoginCoordinator(LoginUserUseCase loginUserUseCase) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null coordinator.
    return Preconditions.checkNotNullFromProvides(CoordinatorModule.INSTANCE.provideLoginCoordinator(loginUserUseCase));
  }
}
