package com.instacart.telvaren.v2.data.remote;

import com.instacart.telvaren.v2.data.remote.interceptor.CorruptCacheInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.SecurityProviderInterceptor;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * Dagger factory type supplying a second OkHttpClient binding.
 */
public final class RemoteDataModule_BaseWithoutBrotliOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Cache, resolver and the security provider check, with 30 s connect, read and write timeouts and
   * no Brotli negotiation.
   */
  public static OkHttpClient baseWithoutBrotliOkHttpClient(Cache cache, Dns dns,
      SecurityProviderInterceptor securityProviderInterceptor,
      CorruptCacheInterceptor corruptCacheInterceptor) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(securityProviderInterceptor);
    builder.addInterceptor(corruptCacheInterceptor);
    builder.cache(cache);
    builder.dns(dns);
    builder.connectTimeout(30L, TimeUnit.SECONDS);
    builder.writeTimeout(30L, TimeUnit.SECONDS);
    builder.readTimeout(30L, TimeUnit.SECONDS);
    builder.retryOnConnectionFailure(true);
    return builder.build();
  }
}
