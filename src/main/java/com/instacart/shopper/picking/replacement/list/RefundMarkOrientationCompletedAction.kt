/*
 * Callback for the refund section that, when run, asks the pick-to-light consumer to mark the
 * orientation with the stored id as completed.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.picking.p2l.PickToLightEvent

internal class RefundMarkOrientationCompletedAction(
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
    private val orientationId: String,
) :
    Function0<Unit> {
    override fun invoke() {
        pickToLightEventConsumer(
            PickToLightEvent.MarkOrientationCompleted(
                orientationId = orientationId
            )
        )
    }
}
