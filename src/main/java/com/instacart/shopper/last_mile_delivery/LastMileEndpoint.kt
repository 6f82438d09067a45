/*
 * Declares Retrofit POST calls scoped to one batch. Each call fills {id} from the batch id and
 * emits an ISResultCompleted through a Single.
 */
package com.instacart.shopper.last_mile_delivery

import com.instacart.shopper.data.batch.ShopperParkingInfo
import com.instacart.shopper.network.ISResultCompleted
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LastMileEndpoint {

    @POST("/batches/{id}/notify_retailer_using_phone_call")
    fun notifyRetailerViaPhone(
        @Path("id") batchId: Long
    ): Single<ISResultCompleted>

    /**
     * The converter that Retrofit is set up with serializes parkingInfo as the request body.
     */
    @POST("/batches/{id}/shopper_parking_info")
    fun sendParkingInfo(
        @Path("id") batchId: Long,
        @Body parkingInfo: ShopperParkingInfo
    ) : Single<ISResultCompleted>

}
