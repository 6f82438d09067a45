/*
 * Moshi-mapped model for one toggle's selected flag, false when absent.
 */
package com.instacart.shopper.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleData(
    @Json(name = "selected") val selected: Boolean = false
)
