/*
 * Declares the Retrofit calls for orientation progress: a POST that sends an arbitrary key-value
 * map as the body and only signals completion, and a GET that emits the completed-orientations
 * payload once.
 */
package com.instacart.telvaren.v2.orientation

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ISOrientationEndpoint {
    /**
     * JvmSuppressWildcards stops Kotlin from emitting a wildcard for the map value type in the
     * Java signature that Retrofit inspects.
     */
    @POST("/driver/update_orientations.json")
    fun postDriverUpdateOrientations(@Body params: Map<String, @JvmSuppressWildcards Any?>): Completable

    @GET("/driver/completed_orientations.json")
    fun driverOrientationsCompleted(): Single<ISResultData<ISOrientationsCompletedWrapper>>
}
