/*
 * Bundles flags and optional ids, all defaulting to false or null, that EditBagsEvent carries when
 * editing starts.
 */
package com.instacart.shopper.store_status.order_details

data class NavigationData(
        val showPrepareBagsButton: Boolean = false,
        val hideReportPrinterIssue: Boolean = false,
        val shouldSeparateHeatedItems: Boolean = false,
        val warehouseLocationId: Long? = null,
        val orderBatchId: Long? = null,
        val deepLink: String? = null
)
