/*
 * Immutable state of the batch summary; it starts loading, with no summary, route or markers, and
 * the changed-orders list collapsed.
 */
package com.instacart.shopper.earnings.batchsummary.data

data class EarningsBatchSummaryState(
    val isLoading: Boolean = true,
    val hasThankedForTipLocally: Boolean = false,
    val batchSummary: EarningsBatchSummary? = null,
    val drivingRoute: DrivingRoute? = null,
    val resolvableMapMarkers: List<ResolvableMapMarker>? = null,
    val isChangedOrdersListExpanded: Boolean = false,
)
