/*
 * Holds the input for processing a replacement in one of two shapes: a product chosen from search
 * with its ids, name and optional image, or a scanned barcode with batch, delivery and alcohol
 * context.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.scan.ISBarcode

sealed class ReplacementAttributes {
    data class FromSearch(
        val originalOrderItemId: Long,
        val productId: Long,
        val itemId: Long,
        val name: String,
        val imageUrl: String?
    ) : ReplacementAttributes()

    data class FromScan(
        val originalOrderItemId: Long,
        val batchId: Long,
        val deliveryId: Long,
        val scannedBarcode: ISBarcode,
        val isAlcoholAllowed: Boolean,
        val warehouseLocationLocale: String?
    ) : ReplacementAttributes()
}
