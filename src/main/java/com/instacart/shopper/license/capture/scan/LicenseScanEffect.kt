/*
 * Defines the one-shot effects of the license scan screen as a sealed hierarchy, so consumers can
 * match every case exhaustively. Defaults fill in the tooltip identifier and text, and
 * StartScanMode's secondary constructor supplies the back-side helper icon when given only a mode.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.license.capture.impl.R
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.R as ScanR

sealed class LicenseScanEffect : MviEffect() {
    data class ShowTooltip(
        val id: OrientationIdentifier = OrientationIdentifier.ID_TOOLTIP_OCR_TOGGLE,
        val messageResId: Int = R.string.is_licenseScan_tooltip
    ) : LicenseScanEffect()

    /**
     * The default 579 equals the request code that LicenseScanEvent.ActivityResult assumes when
     * built without one.
     */
    data class ShowRefundReasons(val batchId: Long, val deliveryId: Long, val requestCode: Int = 579) : LicenseScanEffect()

    data class NavigateToRoute(val route: Route.HelpCenter.Screen) : LicenseScanEffect()

    data class FinishNoScan(val resultCode: Int) : LicenseScanEffect()

    data class StartScanMode(val iconResId: Int, val scanMode: IdScanMode) : LicenseScanEffect() {
        constructor(scanMode: IdScanMode) : this(ScanR.drawable.id_scanning_back_side_helper, scanMode)
    }

    data class ConsumeBarcode(val scan: ISBarcode, val useBelritraParser: Boolean, val _event: String) : LicenseScanEffect()
}
