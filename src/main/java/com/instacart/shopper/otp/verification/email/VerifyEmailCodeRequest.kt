/*
 * Request body of three required strings, each mapped by @Json to its same-named JSON key, with a
 * generated adapter.
 */
package com.instacart.shopper.otp.verification.email

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VerifyEmailCodeRequest(
    @Json(name = "email") val email: String,
    @Json(name = "sid") val sid: String,
    @Json(name = "code") val code: String
)
