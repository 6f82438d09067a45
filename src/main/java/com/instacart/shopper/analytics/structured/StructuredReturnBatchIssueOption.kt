/*
 * Lists return batch issue options, with UNKNOWN declared first so it has ordinal zero.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredReturnBatchIssueOption {
    UNKNOWN,
    STORE_CLOSED,
    STORE_OUTAGE,
    SOME_ITEMS_NOT_ACCEPTED,
    ALL_ITEMS_NOT_ACCEPTED
}
