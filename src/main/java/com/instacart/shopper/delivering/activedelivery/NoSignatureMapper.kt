/*
 * Handles the case where a signature cannot be taken. It records a cannot_signature_open event
 * tagged with the legacy return flow, then navigates to the alcohol refund route. That route is
 * built from the delivering order delivery's zone and refund items.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivering.util.toRefundItems
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundData
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundRoute
import io.reactivex.rxjava3.functions.Function

class NoSignatureMapper(
    private val vm: ActiveDeliveryVM
) : Function<Pair<Event, ActiveDeliveryState>, Result> {
    override fun apply(t: Pair<Event, ActiveDeliveryState>): Result {
        val state = t.second
        vm.track(
            state = state,
            name = "cannot_signature_open",
            props = buildMap<String, Any> {
                put("return_flow", "legacy")
                put("order_delivery_id", vm.deliveryId)
                put("batch_id", vm.batchId.value)
            }
        )
        // Throws if the state has no delivering order delivery.
        val delivery = state.deliveringOrderDelivery!!
        // isSeattleZone is true only when shoppingZoneId equals 33L. For example, a zone id of 33
        // gives true and 34 gives false.
        return Result.Navigate(
            route = AlcoholRefundRoute(
                alcoholRefundData = AlcoholRefundData(
                    deliveryId = vm.deliveryId,
                    batchId = vm.batchId.value,
                    isSeattleZone = delivery.shoppingZoneId == 33L,
                    refundItems = delivery.toRefundItems()
                )
            )
        )
    }
}
