/*
 * Response body holding one required string, assertion, read from the JSON key of the same name.
 */
package com.instacart.shopper.otp.verification.email

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VerifyEmailCodeResponse(
    @Json(name = "assertion") val assertion: String,
)
