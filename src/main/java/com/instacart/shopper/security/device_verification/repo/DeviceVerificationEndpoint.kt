/*
 * Retrofit interface that fetches a Play Integrity challenge from the server as an RxJava Single.
 */
package com.instacart.shopper.security.device_verification.repo

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET

@SuppressLint("RESTUsage")
interface DeviceVerificationEndpoint {
  /**
   * The Single emits the raw Retrofit Response, so the caller must check HTTP error statuses
   * rather than expect them as stream errors.
   */
  @GET("hardware_verification/play_integrity/challenge")
  fun getDeviceVerificationChallenge(): Single<Response<ISResultData<DeviceVerificationChallengeResponse>>>
}
