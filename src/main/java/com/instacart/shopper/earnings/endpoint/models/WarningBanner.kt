/*
 * Holds a warning banner parsed from JSON; every field has a default, so an object with none of
 * these keys still yields a banner.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarningBanner(
  @Json(name = "type") val type: BannerType = BannerType.DEFAULT,
  @Json(name = "banner_title") val title: String? = null,
  @Json(name = "banner_subtitle") val subtitle: String? = null,
  @Json(name = "deep_link") val deepLinkUrl: String? = null,
) {

  /**
   * critical maps to CRITICAL and important to DEFAULT, which is also the value the data class and
   * its adapter use when type is absent.
   */
  enum class BannerType {
    @Json(name = "critical") CRITICAL,
    @DefaultValue @Json(name = "important") DEFAULT
  }
}
