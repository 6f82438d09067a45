/*
 * A Retrofit interface that sends availability settings as a PUT whose JSON body is a string-keyed
 * map. The reply is a single completion result.
 */
package com.instacart.telvaren.v2.schedule.availability

import com.instacart.shopper.network.ISResultCompleted
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.PUT

interface ISAvailabilityEndpoint {
    @PUT("/availability/settings.json")
    fun putAvailabilitySettings(@Body param: Map<String, @JvmSuppressWildcards Any>): Single<ISResultCompleted>
}
