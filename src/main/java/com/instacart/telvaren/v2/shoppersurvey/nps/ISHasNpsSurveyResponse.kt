/*
 * JSON envelope whose required data object carries the nps_survey flag.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISHasNpsSurveyResponse(
    @Json(name = "data")
    val data: ISHasNpsSurvey
)
