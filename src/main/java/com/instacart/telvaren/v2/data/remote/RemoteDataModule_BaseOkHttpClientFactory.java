/*
 * Builds the app's base OkHttpClient. It takes a freshly built no-Brotli client and appends the
 * Brotli interceptor to a copy of that client's builder. The cache, resolver, 30 s timeouts and
 * the security-provider and corrupt-cache interceptors all come from the no-Brotli step. Each
 * get() reads the five providers and produces a new client, which is the starting point for the
 * signed-in client.
 */
package com.instacart.telvaren.v2.data.remote;

import com.instacart.telvaren.v2.data.remote.interceptor.ConditionalBrotliInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.CorruptCacheInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.SecurityProviderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class RemoteDataModule_BaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<Dns> dnsProvider;

  private final Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider;

  private final Provider<CorruptCacheInterceptor> corruptCacheInterceptorProvider;

  private final Provider<ConditionalBrotliInterceptor> brotliInterceptorProvider;

  public RemoteDataModule_BaseOkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<Dns> dnsProvider,
      Provider<SecurityProviderInterceptor> securityProviderInterceptorProvider,
      Provider<CorruptCacheInterceptor> corruptCacheInterceptorProvider,
      Provider<ConditionalBrotliInterceptor> brotliInterceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.dnsProvider = dnsProvider;
    this.securityProviderInterceptorProvider = securityProviderInterceptorProvider;
    this.corruptCacheInterceptorProvider = corruptCacheInterceptorProvider;
    this.brotliInterceptorProvider = brotliInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // This factory is not scoped itself, so every get() runs the whole build again, including
    // building a new no-Brotli client underneath.
    return baseOkHttpClient(cacheProvider.get(), dnsProvider.get(), securityProviderInterceptorProvider.get(), corruptCacheInterceptorProvider.get(), brotliInterceptorProvider.get());
  }

  /**
   * The client every other app client is derived from: the disk cache, the app's resolver, and the
   * interceptors that apply to all of the app's traffic. Brotli is negotiated only when the roulette
   * allows it.
   */
  public static OkHttpClient baseOkHttpClient(Cache cache, Dns dns,
      SecurityProviderInterceptor securityProviderInterceptor,
      CorruptCacheInterceptor corruptCacheInterceptor,
      ConditionalBrotliInterceptor brotliInterceptor) {
    // The no-Brotli static method is called directly, not through its binding, so the client built
    // here has its own connection pool and dispatcher rather than sharing them with any client the
    // no-Brotli binding hands out. newBuilder() keeps that client's two interceptors in place, so
    // Brotli is added as the third application interceptor. That means it runs after the
    // security-provider and corrupt-cache interceptors on the request and before them on the
    // response.
    return RemoteDataModule_BaseWithoutBrotliOkHttpClientFactory
        .baseWithoutBrotliOkHttpClient(cache, dns, securityProviderInterceptor, corruptCacheInterceptor)
        .newBuilder()
        .addInterceptor(brotliInterceptor)
        .build();
  }
}
