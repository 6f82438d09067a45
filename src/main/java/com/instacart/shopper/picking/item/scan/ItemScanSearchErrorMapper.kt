/*
 * Recovers from a failed item search by turning the error into one offline lookup-failure effect
 * for the scanned barcode. Errors other than timeouts are logged. The unrecognized-item analytics
 * event is tracked with the barcode, and a NETWORK_ERROR scanner event must complete before the
 * effect is emitted. The view model provides analytics and the scanner intent, while the view
 * state and the detected scan supply the items and barcode.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.analytics.structured.StructuredPickingScannerAction
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.item.scan.impl.R
import com.instacart.shopper.scan.ScanResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeoutException

/**
 * Handles search API error by mapping it to [ItemScanResult.Effect].
 */
internal class ItemScanSearchErrorMapper(
    private val vm: ItemScanActivityVM,
    private val state: ItemScanViewState,
    private val scanResult: ScanResult.BarcodeDetected
) : Function<Throwable, Observable<ItemScanResult>> {

    override fun apply(error: Throwable): Observable<ItemScanResult> {
        // Timeouts are not logged; any other throwable is logged at warning level under the
        // NewItemScan tag, together with the throwable.
        if (error !is TimeoutException) {
            scanLogger().tag("NewItemScan").w(error, "ItemSearchApi: failed to fetch item search")
        }

        // Read once so that the analytics event and the error effect refer to the same match item,
        // which may be null.
        val matchItem = state.matchItem
        vm.analytics.analyticsApi.track(
            ItemScanAnalyticsImpl.event(
                state.batchAnalyticsProperties,
                state.orderItem,
                matchItem,
                scanResult.barcode,
                "scan_item_offline_unrecognized_item"
            )
        )
        // Taken when apply runs, before the Completable is built, so the event carries the intent
        // from the time of the failure.
        val intent = vm.scannerIntent()
        // The error is consumed: the stream gets a regular effect instead of an error, once
        // NETWORK_ERROR completes. Force-marking is never offered here.
        return vm.scannerAnalytics.fireScannerEvent(
            action = StructuredPickingScannerAction.NETWORK_ERROR,
            pickingScannerIntent = intent,
        ).andThen(
            Observable.just(
                ItemScanResult.Effect(
                    effect = ItemScanViewEffect.BarcodeScanItemError(
                        matchItem = matchItem,
                        errorState = ISItemScanErrorState(
                            titleResId = R.string.is_scan_itemAdd_lookupFailedTitle_offline,
                            messageResId = R.string.is_scan_itemAdd_lookupFailedMessage_offline
                        ),
                        allowForceMark = false
                    )
                )
            )
        )
    }
}

// Logger of the team owning item scanning, falling back to the default logger
private fun scanLogger(): Logger {
    // Only a null code owner falls back to the default TimberLogger; a non-null team is looked up
    // in teamTimberLoggers and cast to TimberLogger.
    val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
    return if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger
}
