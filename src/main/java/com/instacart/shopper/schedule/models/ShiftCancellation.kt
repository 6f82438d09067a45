/*
 * Holds how a shift is cancelled: a required method, plus optional instructions text and manager
 * email.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftCancellation(
    @Json(name = "instructions") val instructions: String?,
    @Json(name = "method") val method: ShiftCancellationMethod,
    @Json(name = "manager_email") val managerEmail: String?
)
