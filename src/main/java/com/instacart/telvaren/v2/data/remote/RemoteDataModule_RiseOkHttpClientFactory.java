package com.instacart.telvaren.v2.data.remote;

import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.RiseSSLInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.ShopperHttpLoggingInterceptor;
import com.instacart.shopper.flocon.noop.NoOpFloconInterceptor;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class RemoteDataModule_RiseOkHttpClientFactory implements Factory<OkHttpClient> {
  public static OkHttpClient riseOkHttpClient(RiseSSLInterceptor riseSSLInterceptor,
      ShopperHttpLoggingInterceptor loggingInterceptor, InstabugOkhttpInterceptor instabugInterceptor,
      NoOpFloconInterceptor floconInterceptor, Cache cache, Dns dns) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Application interceptors run in the order added, so each later one sees the request as
    // earlier ones left it.
    builder.addInterceptor(riseSSLInterceptor);
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(instabugInterceptor);
    builder.addInterceptor(floconInterceptor);
    builder.cache(cache);
    builder.dns(dns);
    TimeUnit unit = TimeUnit.SECONDS;
    // Each phase gets 30 s, but the whole call has no overall limit because callTimeout keeps its
    // default of none.
    builder.connectTimeout(30L, unit);
    builder.writeTimeout(30L, unit);
    builder.readTimeout(30L, unit);
    builder.retryOnConnectionFailure(true);
    return builder.build();
  }
}
