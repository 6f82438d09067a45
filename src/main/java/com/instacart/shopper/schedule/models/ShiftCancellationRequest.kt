/*
 * Request body with four required, non-null fields. The Kotlin names differ from the JSON keys:
 * for example, dayToCancel is sent as date.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftCancellationRequest(
    @Json(name = "date")
    val dayToCancel: String,
    @Json(name = "use_sick_pay")
    val useSickPay: Boolean,
    @Json(name = "reason")
    val reason: String,
    @Json(name = "forgiven")
    val forgiveness: Boolean
)
