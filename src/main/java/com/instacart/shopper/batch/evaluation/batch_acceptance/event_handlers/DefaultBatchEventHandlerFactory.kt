/*
 * Bundles the four handler factories, for virtual, add-on, queued and assignment batches, into one
 * holder that exposes each as a public property.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.assignment.AssignmentBatchEventHandler

class DefaultBatchEventHandlerFactory(
    val virtualBatchEventHandler: VirtualBatchHandlerImplFactory,
    val addonBatchEventHandler: AddonBatchEventHandlerImplFactory,
    val queuedBatchEventHandler: QueuedBatchEventHandlerImplFactory,
    val assignmentBatchEventHandler: AssignmentBatchEventHandler.Factory,
)
