/*
 * Response for one day with an optional date and shift id. The header, footer and component list
 * default to empty instances, so these three are never null.
 */
package com.instacart.shopper.yourday

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YourDayResponse(
        @Json(name = "date")
        val date: String? = null,
        @Json(name = "shift_id")
        val shiftId: Int? = null,
        @Json(name = "header")
        val header: YourDayHeaderResponse = YourDayHeaderResponse(),
        @Json(name = "footer")
        val footer: YourDayFooterResponse = YourDayFooterResponse(),
        @Json(name = "components")
        val components: List<YourDayComponentResponse> = emptyList()
)
