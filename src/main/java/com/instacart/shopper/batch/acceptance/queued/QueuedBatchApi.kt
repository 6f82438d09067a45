/*
 * Shape of an accept response, where only title and imageUrl may be null.
 */
package com.instacart.shopper.batch.acceptance.queued

interface QueuedBatchApi {

    data class AcceptResponse(
        val title: String?,
        val description: String,
        val buttonLabel: String,
        val imageUrl: String?,
    )
}
