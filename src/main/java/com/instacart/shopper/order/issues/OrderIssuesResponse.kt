/*
 * Moshi-decoded order_issues payload, where a missing key decodes to an empty list.
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderIssuesResponse(
    @Json(name = "order_issues") val orderIssues: List<Issue> = emptyList()
)
