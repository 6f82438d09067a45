/*
 * Carries an optional header string that is null unless the JSON supplies it.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebitCardFormData(
   @Json(name = "header") val header: String? = null
)
