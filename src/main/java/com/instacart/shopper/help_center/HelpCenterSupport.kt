/*
 * Pairs a support type, defaulting to UNKNOWN, with a URL string that defaults to empty.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterSupport(
        @Json(name = "type") val type: SupportType = SupportType.UNKNOWN,
        @Json(name = "url") val url: String = "",

        )
