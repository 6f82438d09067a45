/*
 * Defines the closed set of results that the license scan screen's MVI flow can produce, each an
 * MviResult subclass carrying one outcome's data. Some results hold an effect object to pass
 * along, while others hold plain flags or values. Because the class is sealed, a when expression
 * can cover every case.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.scan.BarcodeScanViewSpec
import com.instacart.shopper.scan.IdentificationParsingData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

sealed class LicenseScanResult : MviResult() {
    data class Effect(val effect: LicenseScanEffect.ConsumeBarcode) : LicenseScanResult()

    data class ModalSheet(
        val sheetDelegate: SheetDelegate?,
        val trackingEvent: String?
    ) : LicenseScanResult()

    data class NavigateToRoute(
        val effect: LicenseScanEffect.NavigateToRoute
    ) : LicenseScanResult()

    data class PresentError(val error: Throwable) : LicenseScanResult()

    /**
     * Uses a result code of -1 when the caller gives none.
     */
    data class FinishNoScan(val resultCode: Int = -1) : LicenseScanResult()

    /**
     * A plain class with no fields, so two instances compare by identity rather than by value.
     */
    class RemoveAlert : LicenseScanResult()

    data class ScanMode(val idScanMode: IdScanMode) : LicenseScanResult()

    /**
     * Bundles every flag and entry the screen needs on load into one result.
     */
    data class ScreenLoad(
        val manualEntryEnabled: Boolean,
        val useBelritraParser: Boolean,
        val hasAlcoholicItems: Boolean,
        val hasReturnsContactCX: Boolean,
        val tabEntries: List<LicenseScanTabEntry>,
        val scanMode: IdScanMode,
        val developerOptions: BarcodeScanViewSpec.Developer,
        val hasReturns2dot1: Boolean
    ) : LicenseScanResult()

    data class SetButtonVisible(val topVisible: Boolean) : LicenseScanResult()

    data class ShowRefundReasons(val effect: LicenseScanEffect.ShowRefundReasons) : LicenseScanResult()

    data class ShowToggle(val showTooltip: Boolean) : LicenseScanResult() {
        // Emits a tooltip effect only when the tooltip should be shown.
        @Suppress("UNCHECKED_CAST")
        val effectObservable: Observable<LicenseScanEffect.ShowTooltip> = if (showTooltip) {
            Observable.just(LicenseScanEffect.ShowTooltip())
        } else {
            // The shared empty source completes without emitting any items, and the unchecked cast
            // only changes its type.
            ObservableEmpty.INSTANCE as Observable<LicenseScanEffect.ShowTooltip>
        }
    }

    class SwitchOrientationDismissed(
    ) : LicenseScanResult()

    data class UpdateParsedDate(
        val parsedData: IdentificationParsingData,
        val useBelritraParser: Boolean
    ) : LicenseScanResult()
}
