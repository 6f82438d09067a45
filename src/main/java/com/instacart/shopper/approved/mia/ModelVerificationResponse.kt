package com.instacart.shopper.approved.mia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The server's answer to a model verification upload; a missing or null "passed" counts as not
 * passed.
 */
@JsonClass(generateAdapter = true)
data class ModelVerificationResponse(
    @Json(name = "passed") val passed: Boolean = false
)
