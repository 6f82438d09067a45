/*
 * Declares the Retrofit calls that fetch route data for a batch, each answering with a
 * RouteDataResponse wrapped in ISResultData.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.route

import android.annotation.SuppressLint
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@SuppressLint("RESTUsage")
interface RouteDataEndpoint {
  /**
   * Addressed by uuid; the given map is sent as the request body.
   */
  @POST("/driver/virtual_batches/{uuid}/route_data")
  fun postRouteData(
      @Path("uuid") uuid: String,
      @Body parameters: Map<String, @JvmSuppressWildcards Any>
  ): Single<ISResultData<RouteDataResponse>>

  /**
   * Addressed by batch id; no request body is sent.
   */
  @POST("/driver/batches/{id}/route_data")
  fun postAddOnRouteData(
      @Path("id") batchId: String
  ): Single<ISResultData<RouteDataResponse>>
}
