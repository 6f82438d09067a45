package com.instacart.shopper.lfw.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a banner carousel element.
 *
 * @property mapOverlayId The ID of the map overlay.
 * @property leadingIcon The optional leading icon.
 * @property title The title text.
 * @property subtitle The optional subtitle text.
 * @property trailingIcon The optional trailing icon.
 * @property deeplink The optional deeplink.
 * @property styles The styles for the banner.
 */
@JsonClass(generateAdapter = true)
data class BannerCarouselElement(
    @Json(name = "map_overlay_id")
    val mapOverlayId: Long?,
    @Json(name = "leading_icon")
    val leadingIcon: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "trailing_icon")
    val trailingIcon: String?,
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "styles")
    val styles: Styles?,
) {
    /**
     * Represents the styles for the banner carousel element.
     *
     * @property leadingIconColor The optional color of the leading icon.
     * @property titleColor The color of the title text.
     * @property subtitleColor The optional color of the subtitle text.
     * @property trailingIconColor The optional color of the trailing icon.
     * @property backgroundColor The optional background color.
     * @property borderColor The optional color of the border.
     */
    @JsonClass(generateAdapter = true)
    data class Style(
        @Json(name = "leading_icon_color")
        val leadingIconColor: String?,
        @Json(name = "title_color")
        val titleColor: String,
        @Json(name = "subtitle_color")
        val subtitleColor: String?,
        @Json(name = "trailing_icon_color")
        val trailingIconColor: String?,
        @Json(name = "background_color")
        val backgroundColor: String?,
        @Json(name = "border_color")
        val borderColor: String?,
    )

    /**
     * Pairs a required default style with an optional highlighted one. Inside each Style, only
     * titleColor is required; every other color may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Styles(
        @Json(name = "default")
        val default: Style,
        @Json(name = "highlighted")
        val highlighted: Style?,
    )
}
