/*
 * Status of a help center message by JSON string; UNKNOWN carries the DefaultValue annotation.
 */
package com.instacart.shopper.help_center

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class MessageStatus {
    @Json(name = "severe")
    SEVERE,

    @Json(name = "warning")
    WARNING,

    @Json(name = "unknown")
    @DefaultValue
    UNKNOWN
}
