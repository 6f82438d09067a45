/*
 * Retrofit interface for the shopper order item REST calls: fetching items for deliveries,
 * updating one item and creating a custom item. Each call emits a single ISResultData-wrapped
 * response.
 */
package com.instacart.shopper.picking.orderitem

import android.annotation.SuppressLint

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@SuppressLint("RESTUsage")
interface ISOrderItemsEndpoint {

    /**
     * Retrofit repeats the list query once per element, so ids [5, 7] become
     * order_delivery_ids[]=5&order_delivery_ids[]=7. These are sent alongside the free-form query
     * map and the demo order header.
     */
    @GET("/shopper_order_items.json")
    fun getShopperOrderItems(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>,
        @Header("X-Demo-Order-Id") demoOrderIds: String,
        @Query("order_delivery_ids[]") deliveryIds: List<@JvmSuppressWildcards Long>
    ): Single<ISResultData<@JvmSuppressWildcards List<ISOrderItem>>>

    @PUT("/shopper_order_items/{id}.json")
    fun putOrderItemChange(
        @Path("id") orderItemId: Long,
        @Body itemRequest: Map<String, @JvmSuppressWildcards Any>
    ): Single<ISResultData<ISOrderItem>>

    /**
     * The create call returns only the new item's id, wrapped in ISIdContainer.
     */
    @POST("/order_deliveries/{id}/shopper_order_items.json")
    fun postOrderItemChangeCustomItem(
        @Path("id") deliveryId: Long,
        @Body addItemRequest: Map<String, @JvmSuppressWildcards Any>
    ): Single<ISResultData<ISIdContainer>>
}
