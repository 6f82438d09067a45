/*
 * Holds nudge timing values read from snake_case JSON names, with defaults for absent ones.
 */
package com.instacart.shopper.data.batch_nudge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchNudgeConfig(
    @Json(name = "first_delay") val firstDelaySeconds: Long = 600L,
    @Json(name = "second_delay") val secondDelaySeconds: Long = 1800L,
    @Json(name = "autocomplete_buffer") val autocompleteBufferSeconds: Long = 5 * 60L,
    @Json(name = "review_changes_delay") val reviewChangesDelay: Long = 120L
) {
    /**
     * Integer division truncates, so 300 gives 5 and 90 gives 1.
     */
    val autocompleteBufferMinutes: Long = autocompleteBufferSeconds / 60
}
