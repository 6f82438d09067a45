/*
 * Describes a notification button parsed from JSON: its label, the action it triggers, and
 * optional params that carry a batch id.
 */
package com.instacart.shopper.addons.actions

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationAction(
    @Json(name = "text") val text: String,
    @Json(name = "action_type") val type: Type,
    @Json(name = "action_params") val params: Params?
) {
    /**
     * Because batchId defaults to null, a Params object can be built without a batch id.
     */
    @JsonClass(generateAdapter = true)
    data class Params(@Json(name = "batch_id") val batchId: Long? = null)
    enum class Type {
        @Json(name = "ACCEPT_REPLACEMENT")
        ACCEPT_REPLACEMENT,
        @Json(name = "DECLINE_REPLACEMENT")
        DECLINE_REPLACEMENT,
        @DefaultValue
        UNKNOWN
    }
}
