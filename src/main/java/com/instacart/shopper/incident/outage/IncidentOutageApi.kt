/*
 * Declares a Retrofit endpoint that fetches incident outage data from a full URL given by the
 * caller, as a single response, with the request asking for no cached copy.
 */
package com.instacart.shopper.incident.outage

import android.annotation.SuppressLint
import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

internal interface IncidentOutageApi {
    @SuppressLint("RESTUsage")
    @Headers("Cache-Control: no-cache")
    @GET
    fun getIncidents(@Url path: String): Single<IncidentOutageNetworkResponse>
}
