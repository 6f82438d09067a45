/*
 * Pairs each detail-view ISLce with the isRefreshing flag of the LoadEvent given at construction,
 * so one mapper instance serves exactly one load event and all of its results.
 */
package com.instacart.shopper.store_status.order_details

import com.telvaren.mvi.ISLce

import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewResponse

import io.reactivex.rxjava3.functions.Function

class LoadResultMapper(
        private val event: OrderDetailsEvent.LoadEvent
): Function<ISLce<GetDetailViewResponse>, OrderDetailsResult> {
    override fun apply(t: ISLce<GetDetailViewResponse>): OrderDetailsResult {
        return OrderDetailsResult.LoadResult(event.isRefreshing, t)
    }
}
