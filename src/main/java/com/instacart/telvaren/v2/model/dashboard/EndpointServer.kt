/*
 * Enumerates the two JSON values legacy and api. api also carries a DefaultValue annotation with
 * report type NONE.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json

enum class EndpointServer {
    @Json(name = "legacy")
    legacy,
    @DefaultValue(reportType = DefaultValueReportType.NONE)
    @Json(name = "api")
    api
}
