/*
 * Holds the immutable state of a delivery barcode scan screen. It pairs the loaded batch and
 * delivery data and the scan type with a nested UIState for loading, scanner setup, sheets, toasts
 * and errors. Every field has a default, so DeliveryScanState() gives an empty starting state.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.ids.compose.bottomSheet.ShopperBottomSheetDelegate
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcodeIntent

/**
 * specificOrderItemId defaults to -1 and isSpecificItemScan to false.
 */
data class DeliveryScanState(
    val batch: ISBatch? = null,
    val delivery: ISOrderDelivery? = null,
    val hasAdminRole: Boolean = false,
    val scanType: ScanType = ScanType.UNKNOWN,
    val uiState: UIState = UIState(),
    val deliveringOrderDelivery: DeliveringOrderDelivery? = null,
    val isSpecificItemScan: Boolean = false,
    val specificOrderItemId: Long = -1

) {
    /**
     * True only when batch, delivery and deliveringOrderDelivery are all non-null and scanType is
     * not UNKNOWN. The other fields are not checked, so the default state returns false.
     */
    fun isNotEmpty() =
        batch != null && delivery != null && scanType != ScanType.UNKNOWN && deliveringOrderDelivery != null

    /**
     * Starts with isLoading true and with no bottom sheet, sheet, toast or throwable set.
     */
    data class UIState(
        val isLoading: Boolean = true,
        val barcodeIntent: ISBarcodeIntent = ISBarcodeIntent.Default,
        val scanDeveloper: BarcodeScanViewSpec.Developer = BarcodeScanViewSpec.Developer(),
        val shopperBottomSheetDelegate: ShopperBottomSheetDelegate? = null,
        val sheetDelegate: SheetDelegate? = null,
        val toastEffectSpec: ToastEffectSpec? = null,
        val throwable: Throwable? = null
    )
}
