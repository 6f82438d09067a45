/*
 * Retrofit interface for batch nudge calls: one fetches a batch's nudge config as a wrapped
 * result, and one posts an autocomplete request for an order delivery with a free-form map body.
 */
package com.instacart.shopper.batch_nudge

import com.instacart.shopper.data.batch_nudge.BatchNudgeConfig
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Keeps the generated Java signatures free of wildcard types, which Retrofit rejects in parameter
 * types such as the Map body.
 */
@JvmSuppressWildcards
interface BatchNudgeEndpoint {

    @GET("/batches/{id}/nudge/config")
    fun fetchNudgeConfig(
        @Path("id")
        batchId: Long
    ): Single<ISResultData<BatchNudgeConfig>>

    @POST("/order_deliveries/{id}/nudge/autocomplete")
    fun postNudgeAutocomplete(
        @Path("id")
        orderDeliveryId: Long,
        @Body
        params: Map<String, Any?>
    ): Completable
}
