package com.instacart.telvaren.v2.data;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public static Retrofit provideRetrofit(Retrofit.Builder builder, String baseUrl) {
    // Throws if baseUrl is malformed or its path lacks a trailing slash.
    builder.baseUrl(baseUrl);
    return builder.build();
  }
}
