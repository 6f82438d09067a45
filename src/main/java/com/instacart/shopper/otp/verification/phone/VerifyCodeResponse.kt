/*
 * Verify-code response data; assertion is the token that SignInResult.Success carries.
 */
package com.instacart.shopper.otp.verification.phone

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VerifyCodeResponse(
    @Json(name = "assertion")
    val assertion: String,
)
