/*
 * Builds the result for a completed scan-order instruction: the next index plus a regenerated
 * instruction list. With hub enhancements on, the data is copied with the next index before the
 * list is generated; an audit-completed event is logged whenever data exists.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.analytics.AnalyticsEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ScanOrderStateHandler(
    private val event: BypassCheckoutEvent.ScanOrderInstructionComplete,
    private val vm: BypassCheckoutVM
) : Function<BypassCheckoutState, ObservableSource<BypassCheckoutResult>> {

    override fun apply(state: BypassCheckoutState): ObservableSource<BypassCheckoutResult> {
        // Index of the instruction that follows the completed one
        val nextIndex = event.instructionIndex + 1

        // Update hub data with new index
        val data = state.data.let {
            // Only a flag exactly true gets the new index; a null or false flag keeps the data as
            // is, and null data stays null, giving an empty list.
            if (it?.metaBypassCheckout?.hasBypassHubEnhancements == true) {
                it.copy(currentBypassInstructionIndex = nextIndex)
            } else {
                it
            }
        }

        // Generate new instruction spec list
        val newInstructions = if (data != null) {
            // Falls back to 0 when the completed index is out of range or the spec has no scan
            // code; index 5 in a list of 3 logs 0.
            val orderDeliveryId = state
                .instructionSpecs
                .getOrNull(event.instructionIndex)
                ?.scanCodeSpec
                ?.orderDeliveryId ?: 0L

            vm.analytics.track(
                AnalyticsEvent(
                    "batch.checkout_bypass.order_audit_completed",
                    null,
                    mapOf(
                        "batch_id" to data.batch.id,
                        "order_delivery_id" to orderDeliveryId,
                        "warehouse_id" to data.metaBypassCheckout.warehouseId,
                        "warehouse_location_id" to data.metaBypassCheckout.warehouseLocationId
                    )
                )
            )

            vm.generateInstructionsList(data)
        } else {
            emptyList()
        }

        return Observable.just(
            BypassCheckoutResult.ScanOrderInstructionComplete(
                nextIndex,
                newInstructions
            )
        )
    }
}
