/*
 * Supplies an ISAppStoreProviderImpl built around the application object. get pulls the current
 * ISApplication from its provider and passes it to the static method, which constructs a new
 * instance on every call.
 */
package com.instacart.telvaren.v2;

import com.instacart.shopper.app_ratings.ISAppStoreProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppModule_ProvideAppStoreProviderImplFactory implements Factory<ISAppStoreProviderImpl> {
  private final Provider<ISApplication> applicationProvider;

  public AppModule_ProvideAppStoreProviderImplFactory(Provider<ISApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ISAppStoreProviderImpl get() {
    return provideAppStoreProviderImpl(applicationProvider.get());
  }

  public static ISAppStoreProviderImpl provideAppStoreProviderImpl(ISApplication application) {
    return new ISAppStoreProviderImpl(application);
  }
}
