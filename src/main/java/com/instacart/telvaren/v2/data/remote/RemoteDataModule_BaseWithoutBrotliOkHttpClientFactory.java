/*
 * Assembles the lowest-level OkHttpClient from a fresh builder, with the shared disk cache, the
 * app's DNS resolver and two application interceptors. Each get() reads the four providers and
 * returns a new client with its own connection pool. The Brotli-enabled base client is built by
 * calling the static method here and extending the result.
 */
package com.instacart.telvaren.v2.data.remote;

import com.instacart.telvaren.v2.data.remote.interceptor.CorruptCacheInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.SecurityProviderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class RemoteDataModule_BaseWithoutBrotliOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<Dns> dnsProvider;

  private final Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider;

  private final Provider<CorruptCacheInterceptor> corruptCacheInterceptorProvider;

  public RemoteDataModule_BaseWithoutBrotliOkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<Dns> dnsProvider,
      Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider,
      Provider<CorruptCacheInterceptor> corruptCacheInterceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.dnsProvider = dnsProvider;
    this.securityProviderInterceptorProvider = securityProviderInterceptorProvider;
    this.corruptCacheInterceptorProvider = corruptCacheInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return baseWithoutBrotliOkHttpClient(cacheProvider.get(), dnsProvider.get(), securityProviderInterceptorProvider.get(), corruptCacheInterceptorProvider.get());
  }

  /**
   * Cache, resolver and the security provider check, with 30 s connect, read and write timeouts and
   * no Brotli negotiation.
   */
  public static OkHttpClient baseWithoutBrotliOkHttpClient(Cache cache, Dns dns,
      SecurityProviderInterceptor securityProviderInterceptor,
      CorruptCacheInterceptor corruptCacheInterceptor) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Application interceptors run in the order they are added. The security-provider interceptor
    // therefore sees every request first and every response last, and the corrupt-cache
    // interceptor runs inside it.
    builder.addInterceptor(securityProviderInterceptor);
    builder.addInterceptor(corruptCacheInterceptor);
    // OkHttp's cache sits below the application interceptors. Both interceptors above therefore
    // also see responses that are served from disk without a network round trip.
    builder.cache(cache);
    builder.dns(dns);
    // Each timeout is raised from OkHttp's 10 s default to 30 s. For example, a server that takes
    // 25 s to send a response body still succeeds rather than timing out on the read.
    builder.connectTimeout(30L, TimeUnit.SECONDS);
    builder.writeTimeout(30L, TimeUnit.SECONDS);
    builder.readTimeout(30L, TimeUnit.SECONDS);
    // This matches OkHttp's default and is stated explicitly, so a failed connection attempt may
    // be retried on another route or address.
    builder.retryOnConnectionFailure(true);
    return builder.build();
  }
}
