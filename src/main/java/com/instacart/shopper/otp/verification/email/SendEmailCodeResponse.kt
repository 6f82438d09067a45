/*
 * Send-code response payload: session id and next-code time in Unix seconds, both passed into
 * SendOtpToEmailResult.Success.
 */
package com.instacart.shopper.otp.verification.email

import com.instacart.shopper.moshi.adapter.DefaultIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@DefaultIfNull
@JsonClass(generateAdapter = true)
class SendEmailCodeResponse(
    @Json(name = "sid") val sid: String,
    @Json(name = "next_code_at_unix_seconds") val nextCodeAtUnixSec: Long,
)
