/*
 * Request body for redeeming a code: the request id plus the code, sent under validation_code.
 */
package com.instacart.shopper.security.verification.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedeemCodeRequest(
    @Json(name = "request_id") val requestId: String,
    @Json(name = "validation_code") val verificationCode: String
)
