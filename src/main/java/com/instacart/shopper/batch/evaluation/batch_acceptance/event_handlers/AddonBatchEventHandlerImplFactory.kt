/*
 * Creates an AddonBatchEventHandler bound to one batch ID given at creation.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

interface AddonBatchEventHandlerImplFactory {
    fun create(batchId: Long): AddonBatchEventHandler
}
