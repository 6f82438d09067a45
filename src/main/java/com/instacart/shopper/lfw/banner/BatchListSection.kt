/*
 * Moshi model for a batch list section: a type string, a batch count, and a list of banners. Each
 * banner has an icon, an optional secondary icon, a title, a background color string and an
 * optional click action.
 */
package com.instacart.shopper.lfw.banner

import com.instacart.shopper.data.click.OnClick
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchListSection(
    @Json(name = "type")
    val type: String,
    @Json(name = "batch_count")
    val batchCount: Int,
    @Json(name = "banners")
    val banners: List<Banner>,
) {
  @JsonClass(generateAdapter = true)
  data class Banner(
      @Json(name = "icon")
      val icon: BannerIdsIcon,
      @Json(name = "secondary_icon")
      val secondaryIcon: BannerIdsIcon?,
      @Json(name = "title")
      val title: String,
      @Json(name = "background_color")
      val backgroundColor: String,
      @Json(name = "on_click")
      val onClick: OnClick?,
  )
}
