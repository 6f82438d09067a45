/*
 * Request body for a signup step: step name, optional next step defaulting to null, and its
 * payload.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISSignupStepPostData(
    @Json(name = "step")val step: String,
    @Json(name = "next_step")val nextStep: String? = null,
    @Json(name = "data")val data: ISStepPostData,
)
