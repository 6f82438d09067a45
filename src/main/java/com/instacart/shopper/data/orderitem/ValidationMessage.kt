/*
 * Carries the validation result for one item: its id, a message text, a status and a replacement
 * flow, all as non-null constructor parameters.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationMessage(
    @Json(name = "item_id") val itemId: Long,
    val message: String,
    val status: ReplacementValidationStatus,
    @Json(name = "replacement_flow") val replacementFlow: ReplacementFlowType
)
