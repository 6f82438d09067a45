/*
 * Payload with one completion flag, which defaults to true.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalkthroughPostData(
    @Json(name = "completed") val completed: Boolean = true
)
