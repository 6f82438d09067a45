/*
 * Streams the call-store screen's data by mapping each screen details response from the Omega
 * state transitioner into CallStoreData through the transformer.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Holds no state beyond its two dependencies, and callers call an instance like a function because
 * invoke is an operator.
 */
class LoadCallStoreDataImpl(
    val omega: OmegaStateTransitioner,
    val transformer: CallStoreDataTransformer
) {
    /**
     * The screen's data, from each screen details response of the current state.
     */
    operator fun invoke(): Observable<CallStoreData> =
        omega.stateRpcData(GetScreenDetailsResponse::class, false).map(transformer::toCallStoreData)
}
