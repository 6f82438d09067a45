/*
 * Holds one help-center link, its title and target string, both defaulting to empty.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterLink(
        @Json(name = "title") val title: String = "",
        @Json(name = "link") val link: String = "",
)
