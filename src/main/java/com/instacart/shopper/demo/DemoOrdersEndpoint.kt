/*
 * Retrofit interface with one call that GETs demo order deliveries, emitting the wrapped result
 * once.
 */
package com.instacart.shopper.demo

import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface DemoOrdersEndpoint {
    @GET("/demo_order_deliveries.json")
    fun fetchDemoOrderDeliveries(): Single<ISResultData<DemoOrderDeliveriesWrapper>>
}
