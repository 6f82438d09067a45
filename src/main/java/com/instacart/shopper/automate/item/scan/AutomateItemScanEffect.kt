/*
 * Defines the one-shot effects the item-scan view model emits for its observer: an information
 * sheet from three string resources, marking a scanned item found, or an error.
 */
package com.instacart.shopper.automate.item.scan

import androidx.annotation.StringRes

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.scan.ISBarcode

sealed class AutomateItemScanEffect : MviEffect() {
    data class ShowBottomSheet(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @StringRes val buttonRes: Int
    ) : AutomateItemScanEffect()

    data class MarkItemFound(
        val batch: ISBatch,
        val delivery: ISOrderDelivery,
        val orderItem: ISOrderItem,
        val barcode: ISBarcode
    ) : AutomateItemScanEffect()

    /**
     * The throwable may be null and is passed unchanged to showIDSError.
     */
    data class Error(val error: Throwable?) : AutomateItemScanEffect()
}
