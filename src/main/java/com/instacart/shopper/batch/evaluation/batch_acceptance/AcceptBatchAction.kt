/*
 * Wraps an event sink as a no-argument callback that sends AcceptBatchEvent to that sink each time
 * it is invoked.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent

internal class AcceptBatchAction(
    private val events: (ViewEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        events(AcceptBatchEvent)
    }
}
