/*
 * Models a JSON banner payload: each property reads one snake_case key, and a key missing from the
 * JSON keeps its Kotlin default.
 */
package com.instacart.shopper.lfw.banner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; pollInterval becomes 30 only when its key is absent, while an
 * explicit JSON null still yields null.
 */
@JsonClass(generateAdapter = true)
data class ISBanners(
    @Json(name = "header_banner") val headerBanner: ISBanner? = null,
    @Json(name = "top_banner") val topBanner: ISBanner? = null,
    @Json(name = "second_from_top_banner") val secondFromTopBanner: ISBanner? = null,
    @Json(name = "batch_list_section_banners") val batchListSections: List<BatchListSection>? = null,
    @Json(name = "carousel") val carousel: List<BannerCarouselElement>? = null,
    @Json(name = "poll_interval_seconds") val pollInterval: Long? = 30,
)
