/*
 * Holds the values passed when navigating to bag preparation, each with a default so callers can
 * pass only what they need.
 */
package com.instacart.shopper.picking.bag.preparation

data class BagPreparationNavigationData(
    val batchId: Long = -1,
    val deliveryId: Long = -1 ,
    val isFromRunnerFlow: Boolean = false,
    val hideReportPrinterIssue: Boolean = false,
    val shouldSeparateHotItems:Boolean = false,
    val isLeaveBagsDropZone:Boolean = false,

    val warehouseId: Long? = -1L,
    val warehouseLocationId: Long? = -1L,
    val batchRank: Int? = null,

    val showPhaseBUi: Boolean = false
)
