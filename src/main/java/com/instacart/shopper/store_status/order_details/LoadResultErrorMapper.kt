/*
 * Maps any Throwable into an ISLce Error typed for GetDetailViewResponse and keeps the throwable,
 * so detail-view failures can flow on as values.
 */
package com.instacart.shopper.store_status.order_details

import com.telvaren.mvi.ISLce

import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewResponse

import io.reactivex.rxjava3.functions.Function

object LoadResultErrorMapper : Function<Throwable, ISLce<GetDetailViewResponse>> {
    override fun apply(t: Throwable): ISLce<GetDetailViewResponse> {
        return ISLce.Error(throwable = t)
    }
}
