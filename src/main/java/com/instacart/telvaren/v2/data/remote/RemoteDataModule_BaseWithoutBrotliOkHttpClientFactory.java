package com.instacart.telvaren.v2.data.remote;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Dagger factory type supplying a second OkHttpClient binding.
 */
public final class RemoteDataModule_BaseWithoutBrotliOkHttpClientFactory implements Factory<OkHttpClient> {}
