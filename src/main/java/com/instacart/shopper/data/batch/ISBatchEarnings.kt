/*
 * Holds the earnings details for a shopper batch as read from JSON by Moshi: text values for the
 * estimate, distance, tip, payment and promotion, info-popup text, plus a nested banner, tooltip
 * and a list of composite text parts. It implements Serializable so an instance can be passed
 * through Java serialization whole.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's generated adapter fills any missing key from the Kotlin default, so the info and tooltip
 * texts become "" while the rest become null. An explicit JSON null still yields null, except for
 * peakBoost, which is non-null and so fails parsing. The infoButtonTooltip property reads the key
 * info_button_orientation_tooltip.
 */
@JsonClass(generateAdapter = true)
data class ISBatchEarnings(
    @Json(name = "estimate")
    val estimate: String? = null,
    @Json(name = "distance")
    val distance: String? = null,
    @Json(name = "estimated_distance")
    val estimatedDistance: String? = null,
    @Json(name = "peak_boost_amount")
    val peakBoostAmount: String? = null,
    @Deprecated("Deprecated field")
    @Json(name = "peak_boost")
    val peakBoost: Boolean = false,
    @Deprecated("Deprecated field")
    @Json(name = "heavy_batch")
    val heavyBatch: Boolean? = null,
    @Json(name = "tip")
    val tip: String? = null,
    @Json(name = "should_hide_empty_tips")
    val shouldHideEmptyTips: Boolean? = null,
    @Json(name = "batch_payment")
    val batchPayment: String? = null,
    @Json(name = "batch_promotion")
    val batchPromotion: String? = null,
    @Json(name = "estimate_tooltip_text")
    val estimateTooltipText: String? = "",
    @Json(name = "info_title")
    val infoTitle: String? = "",
    @Json(name = "info_description")
    val infoDescription: String? = "",
    @Json(name = "info_link_text")
    val infoLinkText: String? = "",
    @Json(name = "info_link_url")
    val infoLinkUrl: String? = "",
    @Json(name = "safe_mode_description")
    val safeModeDescription: String? = null,
    @Json(name = "footnote")
    val footnote: String? = null,
    @Json(name = "estimated_distance_detail")
    val estimatedDistanceDetail: String? = null,
    @Json(name = "peak_boost_description")
    val peakBoostDescription: String? = null,
    @Json(name = "heavy_batch_description")
    val heavyBatchDescription: String? = null,
    @Json(name = "batch_list_card_banner")
    val batchListCardBanner: BatchListCardBanner? = null,
    @Json(name = "hide_distance")
    val hideDistance: Boolean? = null,
    @Json(name = "description_breakdown")
    val descriptionBreakdown: List<CompositeTextPart>? = null,
    @Json(name = "distance_icon")
    val distanceIcon: String? = null,
    @Json(name = "info_button_orientation_tooltip")
    val infoButtonTooltip: InfoButtonTooltip? = null,
) : Serializable
