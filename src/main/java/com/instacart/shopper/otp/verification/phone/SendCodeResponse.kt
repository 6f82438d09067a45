/*
 * Response to a send-code request, holding an sid string and the next_code_at_unix_seconds value
 * as a Long.
 */
package com.instacart.shopper.otp.verification.phone

import com.instacart.shopper.moshi.adapter.DefaultIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@DefaultIfNull
@JsonClass(generateAdapter = true)
data class SendCodeResponse(
    @Json(name = "sid") val sid: String,
    @Json(name = "next_code_at_unix_seconds") val nextCodeAtUnixSec: Long,
)
