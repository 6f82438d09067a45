/*
 * Declares the Retrofit call that posts a scan's parameter map as the request body and completes
 * without reading a response body.
 */
package com.instacart.shopper.scan

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ISScanEndpoint {

  @POST("/shopper_scans.json")
  fun sendShopperScanV3(@Body params: Map<String, @JvmSuppressWildcards Any>): Completable
}
