/*
 * Callback for the replace-this-item section that, when run, tells the pick-to-light consumer to
 * mark the orientation with the stored id as completed.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.picking.p2l.PickToLightEvent

internal class ReplaceThisItemMarkOrientationCompletedAction(
    private val pickToLightEventConsumer: (PickToLightEvent) -> Unit,
    private val orientationId: String,
) : Function0<Unit> {
    override fun invoke() {
        pickToLightEventConsumer.invoke(
            PickToLightEvent.MarkOrientationCompleted(
                orientationId = orientationId
            )
        )
    }
}
