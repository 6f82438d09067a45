package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent

/**
 * Builds a VirtualBatchEventHandler for one batch, machine and session, with view events sent to
 * onViewEvent.
 */
interface VirtualBatchHandlerImplFactory {
  fun create(
    batchId: Long,
    machineId: String,
    sessionId: String,
    trackAcceptClicks: Boolean,
    onViewEvent: (ViewEvent) -> Unit,
  ): VirtualBatchEventHandler
}
