/*
 * Enum for a chat-template placeholder type: PREFERENCE_NAME maps to "preference_name", and
 * UNKNOWN carries DefaultValue with report type ALL.
 */
package com.instacart.shopper.data.placeholder

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

enum class PreferenceChatTemplatePlaceholderType {
    @Json(name = "preference_name")
    PREFERENCE_NAME,
    @DefaultValue(reportType = DefaultValueReportType.ALL)
    UNKNOWN
}
