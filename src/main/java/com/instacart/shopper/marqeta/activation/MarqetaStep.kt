/*
 * Holds one nullable step string, mapped to the JSON key current_step.
 */
package com.instacart.shopper.marqeta.activation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarqetaStep(@Json(name = "current_step") val currentStep: String?)
