/*
 * Holds the immutable state for the license scan screen: loading, error, parsed ID data, tabs,
 * bottom button and sheet, with scan parameters grouped in ScanData and toggle settings in Switch.
 * The derived buttonState and titleResId are computed when an instance is built, so any copy with
 * changed inputs gets recomputed values.
 */
package com.instacart.shopper.license.capture.scan

import androidx.annotation.StringRes
import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.license.capture.impl.R
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.IdentificationParsingData

data class LicenseScanState(
    val manualEntryEnabled: Boolean = false,
    val useBelritraParser: Boolean = false,
    val hasAlcoholicItems: Boolean = true,
    val hasReturnsContactCX: Boolean = false,
    val hasReturns2dot1: Boolean = false,
    val parsedData: IdentificationParsingData? = null,
    val bottomButtonVisible: Boolean = false,
    val tabEntries: List<LicenseScanTabEntry> = emptyList(),
    val throwable: Throwable? = null,
    val isLoading: Boolean = true,
    val scanData: ScanData = ScanData(),
    val switch: Switch = Switch(),
    val sheetDelegate: SheetDelegate? = null,
) {
    data class Switch(
        val toggleEnabled: Boolean = false,
        val toggleChecked: Boolean = true,
        val id: OrientationIdentifier = OrientationIdentifier.ID_TOOLTIP_OCR_TOGGLE,
        val messageResId: Int? = null,
    )

    data class ScanData(
        val deliveryId: Long = -1,
        val batchId: Long = -1,
        val scanMode: IdScanMode = IdScanMode.BARCODE,
        val canShowScan: Boolean = true,
        val developerOptions: BarcodeScanViewSpec.Developer = BarcodeScanViewSpec.Developer(),
    )

    /**
     * manualEntryEnabled picks the button type, and both types carry bottomButtonVisible. With the
     * defaults (false, false), this gives Refund(false).
     */
    val buttonState = if (manualEntryEnabled) {
        LicenseScanButtonState.ManualEntry(bottomButtonVisible)
    } else {
        LicenseScanButtonState.Refund(bottomButtonVisible)
    }

    /**
     * This `when` is an expression with no else, so its three branches must cover every IdScanMode
     * value. The default scan mode, BARCODE, gives the back-side title.
     */
    @StringRes
    val titleResId = when (scanData.scanMode) {
        IdScanMode.FRONT -> R.string.is_licenseScan_titleFront
        IdScanMode.BARCODE -> R.string.is_licenseScan_titleBack
        IdScanMode.PASSPORT -> R.string.is_licenseScan_titlePassport
    }
}
