/*
 * Support kinds named by the JSON strings deeplink and webview; UNKNOWN carries DefaultValue.
 */
package com.instacart.shopper.help_center

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class SupportType {
    @Json(name = "deeplink")
    DEEPLINK,

    @Json(name = "webview")
    WEBVIEW,

    @Json(name = "unknown")
    @DefaultValue
    UNKNOWN
}
