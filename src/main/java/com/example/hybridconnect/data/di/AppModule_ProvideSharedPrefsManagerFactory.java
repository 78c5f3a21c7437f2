/*
 * Creates a SharedPrefsManager from a Context provider through
 * AppModule.provideSharedPrefsManager, with a non-null check.
 */
package com.example.hybridconnect.data.di;

import android.content.Context;

import com.example.hybridconnect.data.local.preferences.SharedPrefsManager;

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
public final class AppModule_ProvideSharedPrefsManagerFactory implements Factory<SharedPrefsManager> {
  // The Context is whatever this provider is given; the module method's @ApplicationContext
  // qualifier decides which Context gets bound.
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPrefsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsManager get() {
    // Each call resolves the Context and constructs a new SharedPrefsManager, because nothing is
    // cached.
    return provideSharedPrefsManager(contextProvider.get());
  }

  public static AppModule_ProvideSharedPrefsManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPrefsManagerFactory(contextProvider);
  }

  public static SharedPrefsManager provideSharedPrefsManager(Context context) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPrefsManager(context));
  }
}
