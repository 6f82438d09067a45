/*
 * Moshi model for the status JSON, mapping snake_case keys to properties; all five are non-null,
 * so a missing or null key fails parsing.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RxTrainingStatusResponse(
    @Json(name = "hipaa_passed")
    val hipaaPassed: Boolean,

    @Json(name = "rx_training_video_url")
    val rxTrainingVideoUrl: String,

    @Json(name = "baa_passed")
    val baaPassed: Boolean,

    @Json(name = "baa_url")
    val baaUrl: String,

    @Json(name = "help_article_id")
    val helpArticleId: Int
)
