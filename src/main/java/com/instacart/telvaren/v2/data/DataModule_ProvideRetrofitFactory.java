/*
 * Builds a Retrofit instance by setting a base URL on a supplied Retrofit.Builder and then
 * building it. Each get() reads both providers and builds a new Retrofit. The auth factory reuses
 * the static method with its own base URL.
 */
package com.instacart.telvaren.v2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<String> baseUrlProvider;

  public DataModule_ProvideRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<String> baseUrlProvider) {
    this.builderProvider = builderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(builderProvider.get(), baseUrlProvider.get());
  }

  public static Retrofit provideRetrofit(Retrofit.Builder builder, String baseUrl) {
    // This mutates the builder that was passed in, so a builder shared between callers keeps the
    // last base URL set on it. Retrofit rejects a malformed URL here, and build() fails if no base
    // URL was ever set.
    builder.baseUrl(baseUrl);
    return builder.build();
  }
}
