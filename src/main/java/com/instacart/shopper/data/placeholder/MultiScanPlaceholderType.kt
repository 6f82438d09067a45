/*
 * Lists the multi-scan placeholder kinds, each mapped through its @Json name to a JSON string.
 * UNKNOWN has no JSON name and carries DefaultValue with report type ALL.
 */
package com.instacart.shopper.data.placeholder

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

enum class MultiScanPlaceholderType {
    @Json(name = "picked_amount")
    PICKED_AMOUNT,
    @Json(name = "ordered_amount")
    ORDERED_AMOUNT,
    @Json(name = "amount_remaining")
    AMOUNT_REMAINING,
    @Json(name = "package_number")
    PACKAGE_NUMBER,
    @DefaultValue(reportType = DefaultValueReportType.ALL)
    UNKNOWN
}
