/*
 * Cancellation details parsed by a generated Moshi adapter. attendanceStatus is the only required
 * non-null property, so every other field may be null or missing.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftCancellationInfo(
    @Json(name = "warning")
    val warning: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "can_use_sick_pay")
    val canUseSickPay: Boolean?,
    @Json(name = "attendance_status")
    val attendanceStatus: AttendanceStatus,
    @Json(name = "forgiveness")
    val forgiveness: ShiftCancellationForgiveness?
)
