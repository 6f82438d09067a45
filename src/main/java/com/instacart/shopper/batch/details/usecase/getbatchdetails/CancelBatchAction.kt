package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.navigation.Route

private class CancelBatchAction(
    private val events: (BatchDetailsEvent) -> Unit,
    private val batchId: Long
) : () -> Unit {
    /**
     * Only requests cancellation; the event carries the remove-batch route for its handler to act
     * on.
     */
    override fun invoke() {
        events(
            BatchDetailsEvent.CancelBatchRequestEvent(
                route = Route.Batch.RemoveBatch(batchId)
            )
        )
    }
}

/** The cancel batch row's click handler, as the batch details list builds it. */
internal fun cancelBatch(events: (BatchDetailsEvent) -> Unit, batchId: Long): () -> Unit = CancelBatchAction(events, batchId)
