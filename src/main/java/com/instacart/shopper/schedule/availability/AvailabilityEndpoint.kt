/*
 * Declares the Retrofit calls for a shopper's availability: read it, replace it, and read its
 * requirements and view template. Reads return Singles wrapped in ISResultData, and the write is a
 * Completable with no response body.
 */
package com.instacart.shopper.schedule.availability

import com.instacart.shopper.data.availability.Availability
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.schedule.models.AvailabilityRequirements
import com.instacart.shopper.schedule.models.AvailabilityViewTemplate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The paths follow the schedule endpoints' pattern; the code does not name them.
 */
interface AvailabilityEndpoint {
    @GET("/driver/schedule/availability")
    fun getAvailability(): Single<ISResultData<Availability>>

    @PUT("/driver/schedule/availability")
    fun putAvailability(@Body params: Map<String, @JvmSuppressWildcards Any>): Completable

    @GET("/driver/schedule/availability/requirements")
    fun getAvailabilityRequirements(): Single<ISResultData<AvailabilityRequirements>>

    @GET("/driver/schedule/availability/view_template")
    fun getAvailabilityViewTemplate(): Single<ISResultData<AvailabilityViewTemplate>>
}
