/*
 * Supplies AppLifecycleManager objects to Dagger's graph by delegating to DomainModule. It holds
 * providers for a Context, an AppControl and a RetryUnforwardedTransactionsUseCase; get() resolves
 * all three and passes them to provideAppLifecycleManager, which calls DomainModule's INSTANCE and
 * rejects a null result. create builds the factory from the same three providers.
 */
package com.example.hybridconnect.domain.di;

import android.content.Context;

import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase;
import com.example.hybridconnect.domain.services.app_lifecyle.AppLifecycleManager;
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
public final class DomainModule_ProvideAppLifecycleManagerFactory implements Factory<AppLifecycleManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppControl> appControlProvider;

  private final Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider;

  public DomainModule_ProvideAppLifecycleManagerFactory(Provider<Context> contextProvider,
      Provider<AppControl> appControlProvider,
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appControlProvider = appControlProvider;
    this.retryUnforwardedTransactionsUseCaseProvider = retryUnforwardedTransactionsUseCaseProvider;
  }

  @Override
  public AppLifecycleManager get() {
    // All three dependencies are resolved before the module method runs, so a failure in any
    // provider surfaces here and no manager is built.
    return provideAppLifecycleManager(contextProvider.get(), appControlProvider.get(), retryUnforwardedTransactionsUseCaseProvider.get());
  }

  public static DomainModule_ProvideAppLifecycleManagerFactory create(
      Provider<Context> contextProvider, Provider<AppControl> appControlProvider,
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider) {
    return new DomainModule_ProvideAppLifecycleManagerFactory(contextProvider, appControlProvider, retryUnforwardedTransactionsUseCaseProvider);
  }

  public static AppLifecycleManager provideAppLifecycleManager(Context context,
      AppControl appControl, RetryUnforwardedTransactionsUseCase retryUnforwardedTransactionsUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, turning a
    // bad provider method into an immediate failure rather than a null injected later.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideAppLifecycleManager(context, appControl, retryUnforwardedTransactionsUseCase));
  }
}
