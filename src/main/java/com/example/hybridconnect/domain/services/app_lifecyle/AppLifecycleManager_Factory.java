/*
 * Builds AppLifecycleManager instances for Dagger from three providers: an Android Context, app
 * control, and the use case that retries unforwarded transactions. Each get call resolves all
 * three providers and passes the values to the static newInstance. newInstance is the only place
 * here that calls the manager's constructor, so a change to that constructor must also be made in
 * newInstance, get and create.
 */
package com.example.hybridconnect.domain.services.app_lifecyle;

import android.content.Context;

import com.example.hybridconnect.domain.messages.RetryUnforwardedTransactionsUseCase;
import com.example.hybridconnect.domain.services.interfaces.AppControl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLifecycleManager_Factory implements Factory<AppLifecycleManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppControl> appControlProvider;

  private final Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider;

  public AppLifecycleManager_Factory(Provider<Context> contextProvider,
      Provider<AppControl> appControlProvider,
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appControlProvider = appControlProvider;
    this.retryUnforwardedTransactionsUseCaseProvider = retryUnforwardedTransactionsUseCaseProvider;
  }

  @Override
  public AppLifecycleManager get() {
    // Every provider is asked again on each call. Whether the context, app control or retry use
    // case is shared or fresh depends on how those bindings are scoped, not on this factory.
    return newInstance(contextProvider.get(), appControlProvider.get(), retryUnforwardedTransactionsUseCaseProvider.get());
  }

  public static AppLifecycleManager_Factory create(Provider<Context> contextProvider,
      Provider<AppControl> appControlProvider,
      Provider<RetryUnforwardedTransactionsUseCase> retryUnforwardedTransactionsUseCaseProvider) {
    return new AppLifecycleManager_Factory(contextProvider, appControlProvider, retryUnforwardedTransactionsUseCaseProvider);
  }

  public static AppLifecycleManager newInstance(Context context, AppControl appControl,
      RetryUnforwardedTransactionsUseCase retryUnforwardedTransactionsUseCase) {
    return new AppLifecycleManager(context, appControl, retryUnforwardedTransactionsUseCase);
  }
}
