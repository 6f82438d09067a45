/*
 * Lists why a batch evaluation ended; each key is the string that trackBatchEvaluationEnd sends as
 * the reason property.
 */
package com.instacart.shopper.batch.acceptance.analytics

enum class BatchEvaluationEndReason(val key: String) {
    ACCEPT_REQUEST_STARTED("accept_request_started"),
    ACCEPT_REQUEST_SUCCEEDED("accept_request_succeeded"),
    ACCEPT_REQUEST_FAILED("accept_request_failed"),
    BACK_ACTION("back_action"),
    DECLINE_ACTION("decline_action"),
    TIMER_EXPIRED("timer_expired"),
    BATCH_TAKEN("batch_taken"),
}
