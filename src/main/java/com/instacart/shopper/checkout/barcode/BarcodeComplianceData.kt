/*
 * Immutable bundle of batch, delivery and warehouse ids with the tracking cards and scan timing; a
 * non-null confirmationRequired selects the barcode card layout in the controller.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.omega.state.CodeScanTiming

data class BarcodeComplianceData(
    val batchId: Long,
    val deliveryId: Long,
    val warehouseImageUrl: String,
    val warehouseId: Long,
    val warehouseLocationId: Long?,
    val allCards: List<ISTrackingCard>,
    val confirmationRequired: ISTrackingCard?,
    val codeScanTiming: CodeScanTiming,
)
