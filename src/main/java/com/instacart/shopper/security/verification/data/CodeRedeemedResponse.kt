/*
 * Response body for redeeming a code, carrying the JSON access_token as accessToken.
 */
package com.instacart.shopper.security.verification.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeRedeemedResponse(
    @Json(name = "access_token") val accessToken: String
)
