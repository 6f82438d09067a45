/*
 * Prepares a Retrofit.Builder with an I/O-scheduler RxJava call adapter, a converter factory that
 * wraps Moshi, and a call factory that defers building the signed-in OkHttpClient. No base URL is
 * set here. DataModule_ProvideRetrofitFactory adds one and builds the Retrofit. Each get() returns
 * a new builder with its own lazy client handle.
 */
package com.instacart.telvaren.v2.data.remote;

import com.instacart.telvaren.v2.DaggerISAppComponent;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RemoteDataModule_RetrofitFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient> userOkHttpClientProvider;

  private final DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<?> moshiProvider;

  public RemoteDataModule_RetrofitFactory(Provider<OkHttpClient> userOkHttpClientProvider,
      DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<?> moshiProvider) {
    this.userOkHttpClientProvider = userOkHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // DoubleCheck.lazy memoizes the client, so one builder's calls all share a single
    // OkHttpClient, created on first use.
    return retrofit(DoubleCheck.lazy(userOkHttpClientProvider), moshiProvider);
  }

  public static Retrofit.Builder retrofit(Lazy<OkHttpClient> userOkHttpClient,
      DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<?> moshiProvider) {
    // The switching provider is typed with a wildcard, so the cast is what ties it to Moshi. If
    // that provider's case yields any other type, this throws ClassCastException.
    MoshiConverterFactory moshiConverterFactory = (MoshiConverterFactory) moshiProvider.get();
    ErrorLoggingWrapperConverter.Factory converterFactory =
        new ErrorLoggingWrapperConverter.Factory(moshiConverterFactory);
    Retrofit.Builder builder = new Retrofit.Builder();
    // The client is resolved lazily, on the first call
    builder.callFactory(request -> userOkHttpClient.get().newCall(request));
    Scheduler scheduler = Schedulers.io();
    // Calls are subscribed on the I/O scheduler, so the HTTP request does not run on the thread
    // that subscribes.
    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(scheduler));
    builder.addConverterFactory(converterFactory);
    return builder;
  }
}
