/*
 * Enumerates three constants bound to the JSON strings none, connect and phone_call; NONE carries
 * the project's DefaultValue annotation.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class NotifyRetailerMethod {
    @DefaultValue
    @Json(name = "none")
    NONE,

    @Json(name = "connect")
    CONNECT,

    @Json(name = "phone_call")
    PHONE
}
