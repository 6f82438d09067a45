/*
 * A structured event holding a report id, active batch ids, shopper id and input.
 */
package com.instacart.shopper.analytics.structured

data class StructuredWhiskBugReportEvent(
    val whiskReportId: String,
    val activeBatchIds: ArrayList<Long>,
    val shopperId: Long,
    val shopperInput: String
) : StructuredEvent
