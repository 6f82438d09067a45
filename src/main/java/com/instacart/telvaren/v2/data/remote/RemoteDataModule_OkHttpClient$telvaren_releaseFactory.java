/*
 * Derives the signed-in shopper's OkHttpClient from the base client by appending eight application
 * interceptors after the base's own three. The resulting chain runs on a request in this order:
 * security provider, corrupt cache, Brotli, then the eight below. Responses come back through the
 * chain in reverse order. Because newBuilder() is used, the new client shares the base client's
 * connection pool, dispatcher and cache. Each get() builds a new client from whatever the
 * providers return.
 */
package com.instacart.telvaren.v2.data.remote;

import com.instacart.shopper.auth.AuthHeaderInterceptor;
import com.instacart.shopper.internaltools.impersonation.ImpersonationInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.AhoyInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.BlockingRequestInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.CommonHeaderInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.HttpResponseMonitoringInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.NetworkErrorsInterceptor;
import com.instacart.telvaren.v2.data.remote.interceptor.ShopperHttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RemoteDataModule_OkHttpClient$telvaren_releaseFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> baseOkHttpClientProvider;

  private final Provider<CommonHeaderInterceptor> commonHeaderInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private final Provider<ImpersonationInterceptor> impersonationInterceptorProvider;

  private final Provider<BlockingRequestInterceptor> blockingRequestInterceptorProvider;

  private final Provider<AhoyInterceptor> ahoyInterceptorProvider;

  private final Provider<NetworkErrorsInterceptor> networkErrorsInterceptorProvider;

  private final Provider<HttpResponseMonitoringInterceptor> httpResponseMonitoringInterceptorProvider;

  private final Provider<ShopperHttpLoggingInterceptor> loggingInterceptorProvider;

  public RemoteDataModule_OkHttpClient$telvaren_releaseFactory(Provider<OkHttpClient> baseOkHttpClientProvider,
      Provider<CommonHeaderInterceptor> commonHeaderInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<ImpersonationInterceptor> impersonationInterceptorProvider,
      Provider<BlockingRequestInterceptor> blockingRequestInterceptorProvider,
      Provider<AhoyInterceptor> ahoyInterceptorProvider,
      Provider<NetworkErrorsInterceptor> networkErrorsInterceptorProvider,
      Provider<HttpResponseMonitoringInterceptor> httpResponseMonitoringInterceptorProvider,
      Provider<ShopperHttpLoggingInterceptor> loggingInterceptorProvider) {
    this.baseOkHttpClientProvider = baseOkHttpClientProvider;
    this.commonHeaderInterceptorProvider = commonHeaderInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.impersonationInterceptorProvider = impersonationInterceptorProvider;
    this.blockingRequestInterceptorProvider = blockingRequestInterceptorProvider;
    this.ahoyInterceptorProvider = ahoyInterceptorProvider;
    this.networkErrorsInterceptorProvider = networkErrorsInterceptorProvider;
    this.httpResponseMonitoringInterceptorProvider = httpResponseMonitoringInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All nine providers are read on every get(), so the base client and each interceptor come
    // from their own bindings' scoping, not from this factory.
    return okHttpClient$telvaren_release(baseOkHttpClientProvider.get(), commonHeaderInterceptorProvider.get(), authHeaderInterceptorProvider.get(), impersonationInterceptorProvider.get(), blockingRequestInterceptorProvider.get(), ahoyInterceptorProvider.get(), networkErrorsInterceptorProvider.get(), httpResponseMonitoringInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  /**
   * The signed-in shopper's client: the base client plus the app headers, the access token, the
   * request gate and the response monitoring. Application interceptors run in the order added.
   */
  public static OkHttpClient okHttpClient$telvaren_release(OkHttpClient baseOkHttpClient,
      CommonHeaderInterceptor commonHeaderInterceptor, AuthHeaderInterceptor authHeaderInterceptor,
      ImpersonationInterceptor impersonationInterceptor,
      BlockingRequestInterceptor blockingRequestInterceptor, AhoyInterceptor ahoyInterceptor,
      NetworkErrorsInterceptor networkErrorsInterceptor,
      HttpResponseMonitoringInterceptor httpResponseMonitoringInterceptor,
      ShopperHttpLoggingInterceptor loggingInterceptor) {
    // Order matters here. An interceptor sees any request change made by those added before it,
    // and sees the response before those earlier ones do. For example, the logging interceptor is
    // added last, so it sees the request with every earlier interceptor's changes applied and sees
    // the raw response first. The monitoring interceptor sees a response before the network-errors
    // interceptor does. Reordering these lines changes what each one observes.
    return baseOkHttpClient.newBuilder()
        .addInterceptor(commonHeaderInterceptor)
        .addInterceptor(authHeaderInterceptor)
        .addInterceptor(impersonationInterceptor)
        .addInterceptor(blockingRequestInterceptor)
        .addInterceptor(ahoyInterceptor)
        .addInterceptor(networkErrorsInterceptor)
        .addInterceptor(httpResponseMonitoringInterceptor)
        .addInterceptor(loggingInterceptor)
        .build();
  }
}
