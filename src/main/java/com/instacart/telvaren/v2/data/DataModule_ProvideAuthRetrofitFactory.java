package com.instacart.telvaren.v2.data;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Dagger factory type whose binding yields a Retrofit instance.
 */
public final class DataModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {}
