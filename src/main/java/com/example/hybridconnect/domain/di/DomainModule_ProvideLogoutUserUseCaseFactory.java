/*
 * Supplies LogoutUserUseCase objects to Dagger's graph through DomainModule, taking the same
 * AuthRepository, SettingsRepository and SocketService inputs as the login factory. get() resolves
 * all three providers and passes them to provideLogoutUserUseCase, which calls the module's
 * INSTANCE and throws if it returns null; create builds the factory from the three providers.
 */
package com.example.hybridconnect.domain.di;

import com.example.hybridconnect.domain.repository.AuthRepository;
import com.example.hybridconnect.domain.repository.SettingsRepository;
import com.example.hybridconnect.domain.services.SocketService;
import com.example.hybridconnect.domain.usecase.LogoutUserUseCase;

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
public final class DomainModule_ProvideLogoutUserUseCaseFactory implements Factory<LogoutUserUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // The SocketService is resolved from this provider on each get(); whether login and logout share
  // one instance depends on the provider's scoping, not on either factory.
  private final Provider<SocketService> socketServiceProvider;

  public DomainModule_ProvideLogoutUserUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SocketService> socketServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.socketServiceProvider = socketServiceProvider;
  }

  @Override
  public LogoutUserUseCase get() {
    return provideLogoutUserUseCase(authRepositoryProvider.get(), settingsRepositoryProvider.get(), socketServiceProvider.get());
  }

  public static DomainModule_ProvideLogoutUserUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SocketService> socketServiceProvider) {
    return new DomainModule_ProvideLogoutUserUseCaseFactory(authRepositoryProvider, settingsRepositoryProvider, socketServiceProvider);
  }

  public static LogoutUserUseCase provideLogoutUserUseCase(AuthRepository authRepository,
      SettingsRepository settingsRepository, SocketService socketService) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a logout use case is either built or construction fails here.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideLogoutUserUseCase(authRepository, settingsRepository, socketService));
  }
}
