/*
 * Verify-code request body; Moshi writes its properties under the snake_case keys phone_number,
 * sid and code.
 */
package com.instacart.shopper.otp.verification.phone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VerifyCodeRequest(
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "sid")
    val sid: String,
    @Json(name = "code")
    val code: String,
)
