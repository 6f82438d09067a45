/*
 * Channels a code can be sent through: PHONE is written as sms, EMAIL as email.
 */
package com.instacart.shopper.security.verification.data

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class Medium {
    @Json(name = "sms") PHONE,
    @Json(name = "email") EMAIL,
    @Json(name = "") @DefaultValue NONE
}
