/*
 * Holds one time-off row read from JSON: a required numeric id, three optional text labels and a
 * required editable flag.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeOffRow(
        @Json(name = "id") val id: Long,

        @Json(name = "title") val title: String?,

        @Json(name = "edit_description") val editDescription: String?,

        @Json(name = "end_label") val endLabel: String?,

        @Json(name = "editable") val editable: Boolean
)
