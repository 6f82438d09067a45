/*
 * Models a decline-related button read from JSON by Moshi: its kind, its label, and a confirmation
 * title and details. The title and details fall back to empty strings when they are not given.
 * Implementing Serializable lets instances be passed through Java serialization.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BatchDeclineBtn(
    @Json(name = "type") val type: Type,
    @Json(name = "text") val text: String,
    @Json(name = "confirmation_title") val confirmationTitle: String = "",
    @Json(name = "confirmation_details") val confirmationDetails: String = "",
) : Serializable {

    /**
     * Each constant's key repeats its JSON name, and Declined is the only constant that carries
     * the DefaultValue annotation.
     */
    enum class Type(val key: String) {
        @Json(name = "back")
        Back("back"),
        @DefaultValue(reportType = DefaultValueReportType.NONE)
        @Json(name = "declined")
        Declined("declined"),
        @Json(name = "take_break")
        TakeBreak("take_break"),
        @Json(name = "timer_expired")
        TimerExpired("timer_expired"),
        @Json(name = "end_hours_early")
        EndHoursEarly("end_hours_early"),
        @Json(name = "decline_replacing")
        DeclineReplacing("decline_replacing"),
        @Json(name = "decline_interruption")
        DeclineInterruption("decline_interruption"),
    }
}
