/*
 * Two flags read from can_cancel and show_cancel_button, each false when its key is absent.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickupCancelOptions(
    @Json(name = "can_cancel") val canCancel: Boolean = false,
    @Json(name = "show_cancel_button") val showCancelButton: Boolean = false
)
