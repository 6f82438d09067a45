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

import okhttp3.OkHttpClient;

/**
 * The $ belongs to this top-level class name and does not mark nesting.
 */
public final class RemoteDataModule_OkHttpClient$telvaren_releaseFactory implements Factory<OkHttpClient> {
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
