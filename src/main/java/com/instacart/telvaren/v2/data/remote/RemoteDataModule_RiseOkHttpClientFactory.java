/*
 * Builds a separate OkHttpClient from a fresh builder rather than from the base client. It carries
 * none of the base client's security-provider, corrupt-cache or Brotli interceptors and gets its
 * own connection pool and dispatcher. It still shares the given Cache and Dns instances and uses
 * the same 30 s timeouts. Each get() reads the six providers and returns a new client.
 */
package com.instacart.telvaren.v2.data.remote;

import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.RiseSSLInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.ShopperHttpLoggingInterceptor;
import com.instacart.shopper.flocon.noop.NoOpFloconInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class RemoteDataModule_RiseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<RiseSSLInterceptor> riseSSLInterceptorProvider;

  private final Provider<ShopperHttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<InstabugOkhttpInterceptor> instabugInterceptorProvider;

  private final Provider<NoOpFloconInterceptor> floconInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<Dns> dnsProvider;

  public RemoteDataModule_RiseOkHttpClientFactory(Provider<RiseSSLInterceptor> riseSSLInterceptorProvider,
      Provider<ShopperHttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<InstabugOkhttpInterceptor> instabugInterceptorProvider,
      Provider<NoOpFloconInterceptor> floconInterceptorProvider,
      Provider<Cache> cacheProvider,
      Provider<Dns> dnsProvider) {
    this.riseSSLInterceptorProvider = riseSSLInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.instabugInterceptorProvider = instabugInterceptorProvider;
    this.floconInterceptorProvider = floconInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.dnsProvider = dnsProvider;
  }

  @Override
  public OkHttpClient get() {
    return riseOkHttpClient(riseSSLInterceptorProvider.get(), loggingInterceptorProvider.get(), instabugInterceptorProvider.get(), floconInterceptorProvider.get(), cacheProvider.get(), dnsProvider.get());
  }

  public static OkHttpClient riseOkHttpClient(RiseSSLInterceptor riseSSLInterceptor,
      ShopperHttpLoggingInterceptor loggingInterceptor, InstabugOkhttpInterceptor instabugInterceptor,
      NoOpFloconInterceptor floconInterceptor, Cache cache, Dns dns) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // The Rise SSL interceptor is added first, so it handles each request before logging, Instabug
    // and Flocon see it. It also handles each response after those three have seen it.
    builder.addInterceptor(riseSSLInterceptor);
    // Because logging sits second, it sees the request after any change the Rise SSL interceptor
    // makes and before the later two act.
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(instabugInterceptor);
    builder.addInterceptor(floconInterceptor);
    // The same Cache instance is passed in as for the base client. Application interceptors still
    // see responses served from it.
    builder.cache(cache);
    builder.dns(dns);
    TimeUnit unit = TimeUnit.SECONDS;
    // Each timeout is 30 s rather than OkHttp's 10 s default, matching the base client.
    builder.connectTimeout(30L, unit);
    builder.writeTimeout(30L, unit);
    builder.readTimeout(30L, unit);
    // This is OkHttp's default and is set explicitly, so a failed connection attempt may be
    // retried on another route.
    builder.retryOnConnectionFailure(true);
    return builder.build();
  }
}
