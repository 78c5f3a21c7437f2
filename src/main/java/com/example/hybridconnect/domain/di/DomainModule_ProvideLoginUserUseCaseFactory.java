/*
 * Supplies LoginUserUseCase objects to Dagger's graph through DomainModule. It holds providers for
 * AuthRepository, SettingsRepository and SocketService; get() resolves all three and passes them
 * to provideLoginUserUseCase, which calls the module's INSTANCE and throws if it returns null. The
 * logout factory takes the same three types in the same order.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.repository.AuthRepository;
import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.services.SocketService;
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
public final class DomainModule_ProvideLoginUserUseCaseFactory implements Factory<LoginUserUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SocketService> socketServiceProvider;

  public DomainModule_ProvideLoginUserUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SocketService> socketServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.socketServiceProvider = socketServiceProvider;
  }

  @Override
  public LoginUserUseCase get() {
    // Providers are resolved in argument order, auth, then settings, then socket, on every call,
    // so each get() builds a use case from new lookups.
    return provideLoginUserUseCase(authRepositoryProvider.get(), settingsRepositoryProvider.get(), socketServiceProvider.get());
  }

  public static DomainModule_ProvideLoginUserUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SocketService> socketServiceProvider) {
    return new DomainModule_ProvideLoginUserUseCaseFactory(authRepositoryProvider, settingsRepositoryProvider, socketServiceProvider);
  }

  public static LoginUserUseCase provideLoginUserUseCase(AuthRepository authRepository,
      SettingsRepository settingsRepository, SocketService socketService) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here
    // instead of a null injected into callers.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideLoginUserUseCase(authRepository, settingsRepository, socketService));
  }
}
