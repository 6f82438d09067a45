/*
 * Maps a declined-batch toast event to a batch-unavailable result that shows a toast carrying the
 * event's text and onFinished callback.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.BatchUnavailableEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.BatchUnavailableResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclinedBatchToastEvent
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object DeclinedBatchToastMapper : Function<Any, Any> {
    override fun apply(event: Any): Any {
        // Any other event type makes this cast throw ClassCastException.
        event as DeclinedBatchToastEvent
        // The first ShowToast argument is always null, and only the text and callback come from
        // the event.
        return ISLce.Content(
            BatchUnavailableResult(
                BatchUnavailableEffect.ShowToast(
                    null,
                    event.text,
                    event.onFinished
                )
            )
        )
    }
}
