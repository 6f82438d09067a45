/*
 * Help center section mapped by Moshi, with a title and links that default to empty when absent.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterContent(
  @Json(name = "title") val title: String = "",
  @Json(name = "links") val links: List<HelpCenterLink> = emptyList()
)
