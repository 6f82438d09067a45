/*
 * Lists the four kinds of source that a batch evaluation can come from.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

enum class BatchEventSourceType {
    VIRTUAL,
    ADDON_REPLACEMENT,
    QUEUED,
    ASSIGNMENT
}
