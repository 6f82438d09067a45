package com.instacart.telvaren.v2.data.remote;

import com.instacart.telvaren.v2.data.remote.interceptor.ConditionalBrotliInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.CorruptCacheInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.SecurityProviderInterceptor;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * Dagger factory type whose binding yields an OkHttpClient.
 */
public final class RemoteDataModule_BaseOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The client every other app client is derived from: the disk cache, the app's resolver, and the
   * interceptors that apply to all of the app's traffic. Brotli is negotiated only when the roulette
   * allows it.
   */
  public static OkHttpClient baseOkHttpClient(Cache cache, Dns dns,
      SecurityProviderInterceptor securityProviderInterceptor,
      CorruptCacheInterceptor corruptCacheInterceptor,
      ConditionalBrotliInterceptor brotliInterceptor) {
    return RemoteDataModule_BaseWithoutBrotliOkHttpClientFactory
        .baseWithoutBrotliOkHttpClient(cache, dns, securityProviderInterceptor, corruptCacheInterceptor)
        .newBuilder()
        .addInterceptor(brotliInterceptor)
        .build();
  }
}
