/*
 * Bundles the batch with its warehouse and deliveries metadata into one value of read-only fields
 * for the receipt check.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.receipt_check.ReceiptCheckCameraConfig
import com.instacart.shopper.receipt_check.ReceiptCheckOrderDelivery

/**
 * rpcDelivery and cameraConfig are nullable, so readers must handle their absence.
 */
data class ReceiptCheckData(
    val batch: ISBatch,
    val warehouseMeta: OmegaMetaWithWarehouse,
    val deliveriesMeta: OmegaMetaWithDeliveries,
    val rpcDelivery: ReceiptCheckOrderDelivery?,
    val cameraConfig: ReceiptCheckCameraConfig?
)
