/*
 * A callback that, when invoked, sends an InfoButtonOrientationSeenEvent carrying the tooltip's
 * behavior into vm.processInput.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.InfoButtonTooltipData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.InfoButtonOrientationSeenEvent

internal class OrientationSeenAction(
    private val vm: BatchAcceptanceVM,
    private val infoButtonTooltip: InfoButtonTooltipData
): () -> Unit {
    override fun invoke() {
        vm.processInput(InfoButtonOrientationSeenEvent(infoButtonTooltip.behavior))
    }

}
