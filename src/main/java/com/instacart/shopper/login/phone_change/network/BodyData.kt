package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body posted for a phone-change step: the step's data under "data".
 */
@JsonClass(generateAdapter = true)
data class BodyData(
    @Json(name = "data") val data: ChangePhoneStepPostData
)
