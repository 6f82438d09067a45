/*
 * Holds, as one immutable value, everything the item scan screen shows: the order item and its
 * replacements, the scanned barcode and the weight taken from the package, flags for which buttons
 * and guidance to show, an optional modal sheet and the batch analytics properties. Every field
 * has a default, so a new state is made from a copy of the old one with only the changed fields
 * set.
 */
package com.instacart.shopper.picking.item.scan

import androidx.annotation.StringRes
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.picking.item.scan.impl.R
import com.instacart.shopper.picking.utils.DigitalScaleHubData
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ISBarcodeIntent
import com.instacart.shopper.scan.NormalizationConfiguration

data class ItemScanViewState(
    val orderItem: ISOrderItem? = null,
    val rxIndexOrder: Int? = null,
    val replacements: ISOrderItemReplacementsPayload? = null,
    val matchItem: ISItem? = null,
    val barcode: ISBarcode = ISBarcode(barcode = "", format = null),
    val weightExtractFromPackage: Double? = null,
    val replacementItem: ISItem? = null,
    val replacementQuantity: Double = 0.0,
    @StringRes val titleResId: Int = R.string.title_scan_barcode,
    val forceMarkButtonVisible: Boolean = false,
    val searchButtonVisible: Boolean = false,
    val isDigitalScaleRedesign: Boolean = false,
    val screenLoadMode: ScreenLoadMode = ScreenLoadMode.ORDER_ITEM,
    val modalSheet: SheetDelegate? = null,
    val stateRpcData: StateRpcData? = null,
    val batchAnalyticsProperties: Map<String, Any?> = emptyMap(),
    val digitalScaleHubData: DigitalScaleHubData? = null,
    val isOCRWeightScanApplicable: Boolean = false,
    val showOCRGuidance: Boolean = false,
    val barcodeIntent: ISBarcodeIntent = ISBarcodeIntent.ItemPick,
    val normalizationConfiguration: NormalizationConfiguration = NormalizationConfiguration.DEFAULT,
    val uiState: UiState = UiState(),
    val isLoading: Boolean = true,
) {
    /**
     * Keeps screen-only settings apart from the item data; it carries only the barcode developer
     * option, built from that type's own defaults.
     */
    data class UiState(
        val barcodeDeveloperOption: BarcodeScanViewSpec.Developer = BarcodeScanViewSpec.Developer()
    )
}
