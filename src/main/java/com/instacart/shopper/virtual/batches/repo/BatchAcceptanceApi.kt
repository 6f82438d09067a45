/*
 * Value types for a batch accept call: the request sent and the accepted batch id returned.
 */
package com.instacart.shopper.virtual.batches.repo

internal interface BatchAcceptanceApi {
    data class AcceptRequest(
        val batchId: Long,
        val uuid: String,
        val metadata: String
    )

    data class AcceptResponse(val batchId: Long)
}
