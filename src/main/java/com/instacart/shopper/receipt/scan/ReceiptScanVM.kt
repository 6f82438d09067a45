/*
 * Drives the receipt-scan screen by turning events into results, results into one-off view
 * effects, and results into view state. A screen load takes the first batch and the first
 * receipt-check meta and stores them as the state's data. A scan or a typed receipt id waits for
 * that data, validates it against the meta's warehouse, records analytics and emits a result. That
 * result becomes a valid or invalid effect. Force-mark and reload events pass straight through to
 * effects, and only a screen load changes state.
 */
package com.instacart.shopper.receipt.scan

import android.content.res.Resources
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStateReceiptCheck
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.receipt.scan.impl.R
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanResult
import com.telvaren.coreui.R as CoreUiR
import io.reactivex.rxjava3.core.Observable

/**
 * The initial state has null data, so every barcode scan waits until a screen load succeeds.
 */
class ReceiptScanVM(
    private val batchRepo: ISBatchRepoApi,
    private val omega: OmegaStateTransitioner,
    private val receiptScanValidator: ReceiptScanValidator,
    private val analytics: ReceiptScanAnalyticsImpl,
    private val resources: Resources
) : MviVM<ReceiptScanEvent, ReceiptScanResult, ReceiptScanViewState, ReceiptScanViewEffect>(
    ReceiptScanViewState(null)
) {
    /**
     * Merges one stream per event type, and each uses switchMap or map, so a newer load or scan of
     * the same type cancels the pending one.
     */
    override fun eventToResults(sharedEvents: Observable<ReceiptScanEvent>): Observable<ReceiptScanResult> {
        fun onBarcodeScan(event: ReceiptScanEvent.BarcodeScanEvent): Observable<ReceiptScanResult> {
            // only proceeds once the screen data has been loaded
            return viewState
                .flatMap { state ->
                    val data = state.data
                    // Null data gives an empty inner stream, so take(1) keeps waiting for the
                    // first state that carries data; after a failed load the data stays null and
                    // the scan waits until a later load fills it.
                    if (data != null) Observable.just(data) else Observable.empty<ReceiptScanData>()
                }
                .take(1)
                // validate the scan and track the outcome
                .map<ReceiptScanResult> { data ->
                    val scanResult = event.scanResult
                    // The Error branch returns early, so code after this point handles only
                    // detected barcodes, which the cast below depends on.
                    when (scanResult) {
                        is ScanResult.BarcodeDetected -> Unit
                        is ScanResult.Error -> {
                            val meta = data.meta
                            // The resolved message text is used only for the analytics reason; the
                            // view gets the raw ScanResult.
                            val errorString = resources.getString(scanResult.messageResId)
                            analytics.trackBarcodeScan(
                                warehouseId = meta.warehouseId,
                                orderDeliveryId = meta.orderDeliveryId(),
                                isValid = false, barcodeScanCode = "", barcodeFormat = "",
                                invalidationReason ="Scanner error: $errorString"
                            )
                            // Scanner errors skip validation and go to the view as a presentable
                            // error.
                            return@map ReceiptScanResult.Error.Presentable(scanResult)
                        }
                    }
                    val meta = data.meta
                    // Null when the meta's warehouse id is not among the batch's warehouses; the
                    // validator then returns Invalid("Warehouse is null").
                    val warehouse = data.batch.allWarehouses.firstOrNull { it.id == meta.warehouseId }
                    val detected = (scanResult as ScanResult.BarcodeDetected)
                    val validationResult = receiptScanValidator.validate(
                        warehouse,
                        detected.barcode.barcode,
                        detected.barcode.format
                    )
                    // Anything other than Valid is treated as Invalid, whose reason is read for
                    // analytics below.
                    val isValid = validationResult is ReceiptValidationResult.Valid
                    analytics.trackBarcodeScan(
                        warehouseId = meta.warehouseId,
                        orderDeliveryId = meta.orderDeliveryId(),
                        isValid = isValid, barcodeScanCode = detected.barcode.barcode,
                        barcodeFormat = detected.barcode.format ?: "",
                        invalidationReason = if (isValid) null else (validationResult as ReceiptValidationResult.Invalid).reason
                    )
                    // Carries the barcode, including its format, so resultsToEffects can choose
                    // the message for an invalid scan.
                    return@map ReceiptScanResult.BarcodeScanResult(detected.barcode, isValid)
                }
        }
        // A typed receipt id is wrapped as a detected barcode with format "manual", which the
        // validator and the invalid-scan message both key on.
        return Observable.mergeArray(
            sharedEvents
                .ofType(ReceiptScanEvent.ScreenLoadEvent::class.java)
                .switchMap { event ->
                    val batchStream = batchRepo.batchStream(event.batchId, true).take(1)
                    val metaStream = omega.meta<OmegaStateReceiptCheck.MetaReceiptCheck>().take(1)
                    // Pairs only the first batch and the first meta; if either stream completes
                    // empty, no result is emitted for this load.
                    Observable.zip(batchStream, metaStream, { batch, meta -> batch to meta })
                        .map { (batch, meta) ->
                            when (batch.isPresent) {
                                true -> ReceiptScanResult.ScreenLoadResult(
                                    ReceiptScanData(
                                        batch = batch.value(),
                                        meta = meta
                                    )
                                )
                                // An absent batch yields an error whose OK action fires
                                // ReloadBatchEvent; the state's data is left unchanged.
                                false -> ReceiptScanResult.Error.ScreenLoad(
                                    ReceiptScanErrorState(
                                        titleResId = CoreUiR.string.error_dialog_title,
                                        messageResId = CoreUiR.string.error_dialog_message,
                                        okClickEvent = ReceiptScanEvent.ReloadBatchEvent()
                                    )
                                )
                            }
                        }
                },
            sharedEvents
                .ofType(ReceiptScanEvent.BarcodeScanEvent::class.java)
                .switchMap { event -> onBarcodeScan(event) },
            sharedEvents
                .ofType(ReceiptScanEvent.ReceiptIdEnterEvent::class.java)
                .map { event ->
                    ReceiptScanEvent.BarcodeScanEvent(ScanResult.BarcodeDetected(ISBarcode(event.receiptId, "manual"),
                        null))
                }
                .switchMap { event -> onBarcodeScan(event) },
            sharedEvents
                .ofType(ReceiptScanEvent.ForceMarkClickEvent::class.java)
                .map { ReceiptScanResult.ForceMarkClickResult() },
            sharedEvents
                .ofType(ReceiptScanEvent.ReloadBatchEvent::class.java)
                .map { ReceiptScanResult.ReloadBatchResult() }
        )
    }

    /**
     * concatMap keeps the order of the results; each result gives at most one effect, and a screen
     * load gives none.
     */
    override fun resultsToEffects(sharedResults: Observable<ReceiptScanResult>): Observable<ReceiptScanViewEffect> {
        return sharedResults.concatMap { result ->
            when (result) {
                is ReceiptScanResult.ScreenLoadResult -> Observable.empty<ReceiptScanViewEffect>()
                is ReceiptScanResult.BarcodeScanResult -> {
                    when (result.valid) {
                        true -> Observable.just(ReceiptScanViewEffect.BarcodeScanValidEffect(result.barcode))
                        // For example, a manual entry of "123" that fails validation shows the
                        // force-mark message, while a camera scan shows the scan message.
                        false -> Observable.just(ReceiptScanViewEffect.BarcodeScanInvalidEffect(
                            result.barcode,
                            ReceiptScanErrorState(
                                titleResId = R.string.is_invalid_receiptid,
                                messageResId =
                                    when (result.barcode.format) {
                                        "manual" -> R.string.is_invalid_receiptid_message_forcemark
                                        else -> R.string.is_invalid_receiptid_message_scan
                                    }
                            )
                        ))
                    }
                }
                is ReceiptScanResult.Error.Presentable -> Observable.just(ReceiptScanViewEffect.PresentErrorEffect(result.presentable))
                is ReceiptScanResult.Error.ScreenLoad -> Observable.just(ReceiptScanViewEffect.ScreenLoadFailedEffect(result.state))
                is ReceiptScanResult.ReloadBatchResult -> Observable.just(ReceiptScanViewEffect.ReloadBatchEffect())
                is ReceiptScanResult.ForceMarkClickResult -> Observable.just(ReceiptScanViewEffect.ForceMarkClickEffect())
            }
        }
    }

    /**
     * Only a successful screen load changes state; every other result returns the incoming state
     * as is.
     */
    override fun updateStateWithResult(
        viewState: ReceiptScanViewState,
        partialResult: ReceiptScanResult
    ): ReceiptScanViewState {
        var state = viewState
        when (partialResult) {
            is ReceiptScanResult.ScreenLoadResult -> state = state.copy(data = partialResult.data)
            else -> {}
        }
        return state
    }

}
