/*
 * Help center category payload mapped by Moshi; every field has a default, so absent keys give an
 * empty title, empty lists, or a null message and support.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenterCategoryResponse(
  @Json(name = "title") val title: String = "",
  @Json(name = "links") val links: List<HelpCenterLink> = emptyList(),
  @Json(name = "features") val features: List<String> = emptyList(),
  @Json(name = "message") val message: HelpCenterMessage? = null,
  @Json(name = "support") val support: HelpCenterSupport? = null
)
