/*
 * Declares the Retrofit GET calls for store status, issues filtered by a status string, and a page
 * of upcoming categorized deliveries. Each call returns an RxJava Single wrapping its payload in
 * ISResultData.
 */
package com.instacart.shopper.store_status

import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface StoreStatusEndpoint {

    @GET("/driver/store_status")
    fun getStoreStatus(): Single<ISResultData<ISStoreStatusPayload>>

    @GET("/driver/store_status/issues")
    fun getIssues(@Query("status") status: String): Single<ISResultData<Issues>>

    @GET("/driver/store_status/upcoming_orders")
    fun getUpcomingOrders(
        @Query("last_order_delivery_id") lastDeliveryId: Long?,
        @Query("per_page") perPage: Int
    ): Single<ISResultData<CategorizedDeliveries>>
}
