/*
 * Turns delivery-scan screen events into results, folds those results into DeliveryScanState and
 * maps scan results to one-off effects. Each event type goes to its own function object, and most
 * of these receive the view model itself so they can reach its repositories, transformers and
 * handlers. A separate stream of delivery updates starts once the state first becomes non-empty.
 * The view model also builds the "can't scan" action sheet, whose actions send their input back
 * through processInput.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.delivering.util.scan.ScanType
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.scan.analytics.DeliveryScanAnalyticsHandlerImpl
import com.instacart.shopper.delivery.scan.barcode.BagScanHandler
import com.instacart.shopper.delivery.scan.barcode.ItemScanHandler
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

class DeliveryScanVM(
    internal val batchId: BatchId,
    @Named("order_delivery_id")
    internal val deliveryId: Long,
    internal val batchRepo: ISBatchRepoApi,
    internal val deliveryRepo: OrderDeliveryApi,
    internal val omega: OmegaStateTransitioner,
    internal val deliveryItemScanTransformer: DeliveryItemScanTransformer,
    internal val deliveryBagScanTransformer: DeliveryBagScanTransformer,
    internal val deliveryPackageScanTransformer: DeliveryPackageScanTransformer,
    internal val itemScanHandler: ItemScanHandler,
    internal val bagScanHandler: BagScanHandler,
    internal val driverRepo: ISDriverRepoApi,
    internal val analyticsHandler: DeliveryScanAnalyticsHandlerImpl
) : MviVM<MviEvent, MviResult, DeliveryScanState, MviEffect>(DeliveryScanState()) {

    /**
     * The operator chosen per event sets how events overlap. switchMap drops an earlier screen
     * load when a new one arrives. concatMap handles barcode scans one at a time, in arrival
     * order. flatMap lets results from the other async events interleave. Plain map is used where
     * the result is produced synchronously.
     */
    override fun eventToResults(eventStream: Observable<MviEvent>): Observable<MviResult> {
        // The last source waits for the first non-empty state, and take(1) ensures the delivery
        // stream function is subscribed only once, even as the state keeps changing later.
        return Observable.mergeArray<MviResult>(
            eventStream.ofType(DeliveryScanEvent.ScreenLoad::class.java).switchMap(ScreenLoadEventMapper(this)),
            eventStream.ofType(DeliveryScanEvent.Barcode::class.java).concatMap(BarcodeScanFunction(this)),
            eventStream.ofType(DeliveryScanEvent.ModalSheet::class.java).map(ModalSheetFunction),
            eventStream.ofType(DeliveryScanEvent.CantScanBarcode::class.java).flatMap(CantScanBarcodeFunction(this)),
            eventStream.ofType(DeliveryScanEvent.HelpMenu::class.java).flatMap(HelpMenuFunction(this)),
            eventStream.ofType(DeliveryScanEvent.DismissAlert::class.java).map(DismissAlertFunction),
            eventStream.ofType(DeliveryScanEvent.Effect::class.java).map(EffectFunction),
            eventStream.ofType(DeliveryScanEvent.BackAction::class.java).flatMap(BackActionFunction(this)),
            viewState.filter(DeliveryScanState::isNotEmpty).take(1).flatMap(DeliveryStateStreamFunction(this))
        )
    }

    /**
     * Only DeliveryScanResult results can produce effects; concatMap keeps effects in the same
     * order as their results, even when one result maps to several effects.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<MviEffect> {
        return results.ofType(DeliveryScanResult::class.java).concatMap(DeliveryScanResultToEffect)
    }

    /**
     * Any failure in the result streams ends up here as an Error result, which the reducer below
     * stores on the state while also clearing isLoading.
     */
    override fun errorResult(throwable: Throwable): MviResult {
        return DeliveryScanResult.Error(throwable)
    }

    override fun updateStateWithResult(
        previousState: DeliveryScanState,
        result: MviResult
    ): DeliveryScanState {
        // ScreenLoad replaces the whole state; every other branch copies the previous state and
        // changes only the fields it names. Alert sets throwable back to null, which clears an
        // error stored by the Error branch. DeliveryUpdate takes just four uiState fields from the
        // result, so sheetDelegate, toastEffectSpec and throwable stay as they were. Result types
        // not listed leave the state unchanged.
        return when (result) {
            is DeliveryScanResult.ScreenLoad -> result.state
            is DeliveryScanResult.ModalSheet -> previousState.copy(
                uiState = previousState.uiState.copy(sheetDelegate = result.sheetDelegate)
            )
            is DeliveryScanResult.Toast -> previousState.copy(
                uiState = previousState.uiState.copy(
                    toastEffectSpec = result.toastEffectSpec
                )
            )
            is DeliveryScanResult.Error -> previousState.copy(
                uiState = previousState.uiState.copy(
                    throwable = result.throwable,
                    isLoading = false
                )
            )
            is DeliveryScanResult.Alert -> previousState.copy(
                uiState = previousState.uiState.copy(throwable = null),
            )
            is DeliveryScanResult.DeliveryUpdate -> previousState.copy(
                delivery = result.delivery,
                uiState = previousState.uiState.copy(
                    isLoading = result.uiState.isLoading,
                    barcodeIntent = result.uiState.barcodeIntent,
                    scanDeveloper = result.uiState.scanDeveloper,
                    shopperBottomSheetDelegate = result.uiState.shopperBottomSheetDelegate
                )
            )
            else -> previousState
        }
    }

    /**
     * itemId and canReportItemIssues are read only for ITEM_SCAN. canReportPackageIssues is passed
     * on for PACKAGE_SCAN and for every other scan type. Each action receives ::processInput so
     * that choosing it feeds a new input back into this view model.
     */
    fun cantScanBarcode(
        type: ScanType,
        canReportItemIssues: Boolean,
        itemId: Long,
        canReportPackageIssues: Boolean
    ): SheetDelegate {
        return SheetSpec.StandardSheet.ActionSheet(
            description = ResourceText(R.string.ds_cant_scan_description),
            actions = mutableListOf<SheetSpec.Action>().apply {
                when (type) {
                    // List order is the order shown in the sheet. With canReportItemIssues false
                    // there are two actions: already delivered, then other. With it true there are
                    // four: already delivered, item missing, barcode not working, then other.
                    ScanType.ITEM_SCAN -> {
                        add(
                            SheetSpec.Action(
                                ResourceText(R.string.ds_cant_item_scan_reason1),
                                CantScanAlreadyDeliveredAction(deliveryItemScanTransformer, ::processInput, type),
                            )
                        )
                        if (canReportItemIssues) {
                            add(
                                SheetSpec.Action(
                                    ResourceText(R.string.ds_cant_item_scan_item_missing),
                                    CantScanItemMissingAction(deliveryItemScanTransformer, itemId, ::processInput),
                                )
                            )
                            add(
                                SheetSpec.Action(
                                    ResourceText(R.string.ds_cant_item_scan_barcode_not_working),
                                    CantScanBarcodeIssueAction(deliveryItemScanTransformer, itemId, ::processInput)
                                )
                            )
                        }
                        add(
                            SheetSpec.Action(
                                ResourceText(R.string.ds_cant_item_scan_reason2),
                                CantScanOtherAction(deliveryItemScanTransformer, ::processInput, type),
                            )
                        )
                    }
                    // Package scans and all remaining types, such as bags, get their reasons from
                    // their transformer's helper rather than an inline list. Both calls pass the
                    // same three arguments.
                    ScanType.PACKAGE_SCAN -> addAll(
                        deliveryPackageScanTransformer.helper.cantScanReasons(
                            canReportPackageIssues,
                            type,
                            ::processInput
                        )
                    )
                    else -> addAll(
                        deliveryBagScanTransformer.helper.cantScanReasons(
                            canReportPackageIssues,
                            type,
                            ::processInput
                        )
                    )
                }
            },
            secondaryButton = SheetSpec.Button(
                ResourceText(R.string.ds_cant_scan_close),
                {},
                false
            ),
        ) {}.toSheetDelegate()
    }
}
