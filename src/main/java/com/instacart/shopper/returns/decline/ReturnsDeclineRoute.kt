package com.instacart.shopper.returns.decline

import com.instacart.shopper.navigation.Route

data class ReturnsDeclineRoute(val batchId: Long, val case: Case) : Route(
    path = "returns",
    subPath = "decline",
    // Batch id and decline case are passed to the destination as route arguments
    queryParams = listOf(
        "batch_id" to "$batchId",
        "returns_decline_case" to "$case"
    )
) {

    /**
     * Each case is sent as its constant name, so renaming one changes the route argument value.
     */
    enum class Case {
        WITH_RESTRICTED_ITEMS,
        UNABLE_TO_DECLINE,
        SUBMIT_REASON_AND_DECLINE
    }
}
