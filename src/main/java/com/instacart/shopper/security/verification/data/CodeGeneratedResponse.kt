/*
 * Response body for generating a code, carrying the JSON request_id as requestId.
 */
package com.instacart.shopper.security.verification.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeGeneratedResponse(
    @Json(name = "request_id") val requestId: String
)
