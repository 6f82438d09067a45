/*
 * Vacation id and display text read from JSON; the start and end dates are @Transient, so the JSON
 * adapter skips them and they stay null unless set in code.
 */
package com.instacart.shopper.data.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class ISVacation(
    @Json(name = "id")
    public val id: Long = 0,
    @Json(name = "time_string")
    public val timeString: String? = null
) {
    @Transient @Json(name = "ends_at")
    public var _endsAt: Date? = null

    @Transient @Json(name = "starts_at")
    public var _startsAt: Date? = null
}
