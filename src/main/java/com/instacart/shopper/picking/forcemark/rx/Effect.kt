/*
 * Sealed side effects; the one kind submits a barcode for batch, delivery and item ids.
 */
package com.instacart.shopper.picking.forcemark.rx

import com.instacart.shopper.mvi.MviEffect

sealed class Effect: MviEffect() {
    data class BarcodeSubmit(val batchId: Long, val deliveryId: Long, val orderItemId: Long): Effect()
}
