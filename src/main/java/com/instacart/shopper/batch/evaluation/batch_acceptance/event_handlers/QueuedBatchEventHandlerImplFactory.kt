/*
 * Builds a QueuedBatchEventHandler bound to one queued batch id and one current batch id.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

interface QueuedBatchEventHandlerImplFactory {
    fun create(queuedBatchId: Long, currentBatchId: Long): QueuedBatchEventHandler
}
