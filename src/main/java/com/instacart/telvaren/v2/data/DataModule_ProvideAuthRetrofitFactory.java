package com.instacart.telvaren.v2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory type whose binding yields the auth endpoints' Retrofit instance, built as the
 * shopper API's is, on the auth base URL.
 */
public final class DataModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<String> baseUrlProvider;

  public DataModule_ProvideAuthRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<String> baseUrlProvider) {
    this.builderProvider = builderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return DataModule_ProvideRetrofitFactory.provideRetrofit(builderProvider.get(), baseUrlProvider.get());
  }
}
