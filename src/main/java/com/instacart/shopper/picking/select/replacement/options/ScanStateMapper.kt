/*
 * Decides what a scanned barcode does, based on the scan result and the current view state. A scan
 * error is logged, tracked as BARCODE_ERROR and answered with a no-barcode sheet. A detected
 * barcode fetches screen details, processes the replacement through FindDeliveryAndBuildScan and
 * HandleScanResult, and moves the scanner overlay to Loading on start and to SearchItem on
 * failure. The analytics event name and original-item blocking flag are read once from the state
 * passed in.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowAction
import com.instacart.shopper.unfound.flow.analytics.trackUnfoundFlowAction

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ScanStateMapper(
    private val event: SelectReplacementOptionsEvent.BarcodeScanned,
    private val vm: SelectReplacementOptionsVM
) : Function<SelectReplacementOptionsState, Observable<SelectReplacementOptionsResult>> {
    override fun apply(vs: SelectReplacementOptionsState): Observable<SelectReplacementOptionsResult> {
        val analyticsEventName = vs.analyticsData.analyticsEventName
        val shouldBlockScanningOriginalItem =
            vs.screenConfiguration.shouldBlockScanningOriginalItem

        return when (val scanResult = event.scanResult) {
            is ScanResult.Error -> {
                vm.errorLogger.log(
                    priority = 5,
                    orderItemId = vm.originalOrderItemId,
                    batchId = vm.batchIdObj.value,
                    deliveryId = vm.deliveryId,
                    message = "In-store: Error when attempting to scan a barcode in scan options screen",
                    throwable = scanResult
                )

                vm.unfoundFlowScannerAnalytics.analyticsApi.trackUnfoundFlowAction(
                    vm.createAnalyticsIdentifier(),
                    analyticsEventName,
                    UnfoundFlowAction.BARCODE_ERROR,
                    null
                )

                // Emits exactly one result, the no-barcode sheet, whose close action sends
                // CloseModalSheet.
                Observable.just(
                    SelectReplacementOptionsResult.ModalSheet(
                        noBarcodeFoundSheetDelegate(BarcodeScanErrorCloseAction(vm))
                    )
                )
            }
            is ScanResult.BarcodeDetected -> {
                // firstOrError takes only the first screen-details emission and errors if none
                // arrives. doOnSubscribe, placed last, sets the overlay to Loading once the whole
                // chain is subscribed. doOnError sits before onErrorReturn so it sees the error
                // and switches the overlay to SearchItem; ErrorToResult then turns the error into
                // a result, so the Observable ends normally instead of failing.
                vm.omega.stateRpcData(GetScreenDetailsResponse::class, false)
                    .firstOrError()
                    .flatMap(FindDeliveryAndBuildScan(vm, scanResult))
                    .flatMapObservable(HandleScanResult(vm, analyticsEventName, shouldBlockScanningOriginalItem))
                    .doOnSubscribe(ShowLoadingOverlay(vm))
                    .doOnError(ShowSearchItemOnError(vm))
                    .onErrorReturn(ErrorToResult(vm, scanResult))
            }
        }
    }
}
