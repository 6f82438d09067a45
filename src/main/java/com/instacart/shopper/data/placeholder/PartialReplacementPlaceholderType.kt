/*
 * Lists the partial-replacement placeholder kinds with their JSON strings. UNKNOWN has no JSON
 * name and is marked DefaultValue with report type ALL.
 */
package com.instacart.shopper.data.placeholder

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

enum class PartialReplacementPlaceholderType {
    @Json(name = "amount_remaining")
    AMOUNT_REMAINING,
    @Json(name = "partial_amount")
    PARTIAL_AMOUNT,
    @DefaultValue(reportType = DefaultValueReportType.ALL)
    UNKNOWN
}
