/*
 * Carries one ID scan's batch, delivery, reason strings and outcome as a comparable value.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventScanId(
    val batchId: Long,
    val deliveryId: Long,
    val scanReasons: List<String>,
    val scanOutcome: ScanOutcome
) : StructuredEvent {
    /**
     * Each event holds exactly one of these six outcomes.
     */
    enum class ScanOutcome {
        FAILED_PARSE,
        EXPIRED_ID,
        UNDERAGE,
        SELF_SCAN,
        DUPLICATE_ID,
        PASSED
    }
}
