/*
 * Builds the Route for the bag preparation screen from BagPreparationNavigationData, using the
 * path "bag_preparation" and ten query parameters.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.navigation.Route

/**
 * Each value is passed as its toString text whatever its type, and the keys keep the order given
 * in this list.
 */
data class BagPreparationRoute(val data: BagPreparationNavigationData) : Route(
    path = "bag_preparation",
    queryParams = listOf(
        "batch_id" to data.batchId.toString(),
        "order_delivery_id" to data.deliveryId.toString(),
        "bag_preparation_from_runner_flow" to data.isFromRunnerFlow.toString(),
        "bag_preparation_hide_report_printer_issue" to data.hideReportPrinterIssue.toString(),
        "warehouse_id" to data.warehouseId.toString(),
        "warehouse_location_id" to data.warehouseLocationId.toString(),
        "bag_preparation_batch_rank" to data.batchRank.toString(),
        "bag_preparation_separate_hot_items" to data.shouldSeparateHotItems.toString(),
        "bag_preparation_leave_bags_drop_zone" to data.isLeaveBagsDropZone.toString(),
        "bag_preparation_show_phase_b_ui" to data.showPhaseBUi.toString()
    )
)
