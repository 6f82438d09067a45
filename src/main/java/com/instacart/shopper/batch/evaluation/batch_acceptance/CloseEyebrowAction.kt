/*
 * Adapts an event sink into a plain no-argument callback that emits CloseEyebrowEvent on every
 * call.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseEyebrowEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent

internal class CloseEyebrowAction(private val events: (ViewEvent) -> Unit) :
    () -> Unit {
    override fun invoke() {
        events(CloseEyebrowEvent)
    }
}
