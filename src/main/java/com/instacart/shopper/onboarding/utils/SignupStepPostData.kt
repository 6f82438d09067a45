/*
 * Request body for a sign-up step post: a required step name and data payload, plus an optional
 * next_step that defaults to null.
 */
package com.instacart.shopper.onboarding.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupStepPostData(
    @Json(name = "step")
    val step: String,
    @Json(name = "next_step")
    val nextStep: String? = null,
    @Json(name = "data")
    val data: StepPostData
)
