/*
 * JSON string values for the help center support icon; HIDE carries DefaultValue.
 */
package com.instacart.shopper.help_center

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class ISHelpSupportIcon {
    @Json(name = "hide")
    @DefaultValue
    HIDE,

    @Json(name = "agent")
    AGENT,

    @Json(name = "chatbot")
    CHATBOT
}
