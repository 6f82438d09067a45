/*
 * JSON model of the nps_survey flag; an absent field reads as false.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISHasNpsSurvey(
    @Json(name = "nps_survey")
    val hasNpsSurvey: Boolean = false
)
