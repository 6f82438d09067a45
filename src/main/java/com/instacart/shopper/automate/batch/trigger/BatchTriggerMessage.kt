/*
 * Socket payload carrying one batch id, read from batch_id and defaulting to 0.
 */
package com.instacart.shopper.automate.batch.trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchTriggerMessage(
    @Json(name = "batch_id")
    val batchId: Long = 0
)
