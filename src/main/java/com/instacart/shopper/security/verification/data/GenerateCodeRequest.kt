/*
 * Request body for generating a code, sending the chosen Medium under medium.
 */
package com.instacart.shopper.security.verification.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateCodeRequest(
    @Json(name = "medium") val medium: Medium
)
