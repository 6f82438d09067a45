/*
 * Request body that names a walkthrough step and carries its completion data, both defaulted.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalkthroughPost(
    @Json(name = "step") val step: String = "shopper_walkthrough",
    @Json(name = "data") val data: WalkthroughPostData = WalkthroughPostData()
)
