/*
 * Declares a Retrofit GET call whose whole URL is given per call, returning the raw server outage
 * response.
 */
package com.instacart.shopper.app.health.serveroutage

import com.instacart.shopper.data.health.serveroutage.ServerOutageResult
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface OutageCommunicationEndpoint {
  @GET
  fun getServerOutageCommunicationResult(@Url path: String?): Single<Response<ServerOutageResult?>>?
}
