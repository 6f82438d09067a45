/*
 * Request body holding an optional date string and shift id, serialized as "date" and "shift_id".
 */
package com.instacart.shopper.yourday

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YourDayReadRequest(
        @Json(name = "date")
        val date: String? = null,
        @Json(name = "shift_id")
        val shiftId: Int? = null
)
