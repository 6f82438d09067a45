/*
 * JSON payload for an NPS answer. Every field is optional and defaults to null, so a result may
 * carry any subset of score, comment and skip.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISNpsSurveyResult(
    @Json(name = "score")
    val score: Int? = null,

    @Json(name = "comment")
    val comment: String? = null,

    @Json(name = "skip")
    val skip: Boolean? = null
)
