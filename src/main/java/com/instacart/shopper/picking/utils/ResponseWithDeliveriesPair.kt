/*
 * Combines a screen details response and delivery meta into the typed Pair that
 * RefundOrderItemFlow casts back. An argument of any other type throws ClassCastException.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.BiFunction

object ResponseWithDeliveriesPair : BiFunction<Any, Any, Any> {
    public override fun apply(
        t1: Any,
        t2: Any
    ): Any {
        return Pair(first = (t1 as GetScreenDetailsResponse), second = (t2 as OmegaMetaWithDeliveries))
    }
}
