package com.instacart.telvaren.v2.data.remote;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Dagger factory type whose binding yields an OkHttpClient.
 */
public final class RemoteDataModule_BaseOkHttpClientFactory implements Factory<OkHttpClient> {}
