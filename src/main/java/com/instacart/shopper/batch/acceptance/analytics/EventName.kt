/*
 * Four event names, each holding a dotted string key used for analytics events.
 */
package com.instacart.shopper.batch.acceptance.analytics

enum class EventName(val key: String) {
    ADDON("batch_replacement.lite_batch_acceptance"),
    QUEUED("batch_replacement.queued_batch_acceptance"),
    ASSIGNMENT("assignment.assignment_batch_acceptance"),
    ON_DEMAND("list.lite_batch_acceptance")
}
