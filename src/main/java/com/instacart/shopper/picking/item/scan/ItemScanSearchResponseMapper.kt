/*
 * Decides what a finished item search means for a scanned barcode and returns the stream of scan
 * results to emit. The first search result is checked against the state's match item and order
 * item in a fixed order: replacement warning, no match needed, digital scale barcode, same
 * product, other product, and not found. The first case that holds decides the result. Each case
 * tracks analytics and then either hands off to the view model (for warnings, matches, wrong-item
 * confirmation, product verification or multi-scan navigation) or emits one view effect. Scanner
 * events are Completables chained ahead of the results they precede.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.analytics.structured.StructuredPickingScannerAction
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.forcemark.core.ForcemarkSource
import com.instacart.shopper.picking.item.scan.impl.R
import com.instacart.shopper.picking.item.search.SearchIntent
import com.instacart.shopper.picking.item.search.SearchResponse
import com.instacart.shopper.scan.ScanResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Maps an item search response to the item scan result, based on scenario:
 * replacement warning, no match required, digital scales, happy match,
 * confirmation of an incorrect item or an unrecognized item.
 */
internal class ItemScanSearchResponseMapper(
    private val vm: ItemScanActivityVM,
    private val state: ItemScanViewState,
    private val scanResult: ScanResult.BarcodeDetected,
    private val weightExtractFromPackage: Double?
) : Function<Pair<SearchResponse, Boolean>, Observable<out ItemScanResult>> {

    override fun apply(responseAndCancelled: Pair<SearchResponse, Boolean>): Observable<out ItemScanResult> {
        // The Boolean is the cancelled flag; only the wrong-item case uses it.
        val (response, cancelled) = responseAndCancelled

        // Only the first search result counts. An empty list gives null, which fails every case
        // except the digital scale case and the final not-found case.
        val orderItem = response.items.getOrNull(0)
        val matchItem = state.matchItem
        val detectedBarcode = scanResult.barcode
        val originalItem = state.orderItem
        val analytics = vm.analytics

        // Filter known validation messages related to found item
        val validationMessages = response.validationMessages.filterTo(ArrayList()) { it.itemId == orderItem?.id }

        scanLogger().tag("NewItemScan")
            .d("Item Scan: search item response with validationMessages=${response.validationMessages}, and matchItem=$matchItem")

        // validationMessages keeps only entries whose itemId equals the first result's id. For
        // example, messages for ids 5 and 7 with a first result of id 7 leave one message.
        return when {
            // replacement item with validation messages: show a warning
            orderItem != null && vm.scanIntent(state) == SearchIntent.REPLACE && validationMessages.isNotEmpty() -> {
                // A replacement scan with messages for the scanned item is treated as a mismatch.
                // The warning itself is built by the view model from the full response, not from
                // the filtered list.
                scanLogger().tag("NewItemScan").d("Item Scan: Found wrong replacement with warning message")
                analytics.analyticsApi.track(
                    ItemScanAnalyticsImpl.event(
                        state.batchAnalyticsProperties,
                        originalItem,
                        matchItem,
                        detectedBarcode,
                        "scan_item_barcode_mismatch"
                    )
                )
                // trackScanCompleted runs when the stream is subscribed, and the warning stream is
                // only created after that, through defer.
                Completable.fromAction { analytics.trackScanCompleted() }.andThen(
                    Observable.defer { vm.processWarningScenario(response, state, scanResult, orderItem) }
                )
            }
            // no match required
            orderItem != null && matchItem == null -> {
                // With no match item required, the scanned result is marked found or replaced
                // directly. Multi-scan analytics still records it as barcode not found.
                scanLogger().tag("NewItemScan").d("Item Scan: no match item required")
                vm.multiScanType2Analytics.recordBarcodeNotFound()
                Completable.fromAction { analytics.trackScanCompleted() }.andThen(
                    Observable.just(
                        ItemScanResult.Effect(
                            ItemScanViewEffect.MarkItemFoundOrReplaced(
                                batchId = vm.batchId.value,
                                deliveryId = vm.deliveryId,
                                orderItem = state.orderItem,
                                scannedItem = orderItem,
                                barcode = detectedBarcode
                            )
                        )
                    )
                )
            }
            // digital scales scenario
            vm.digitalScaleApi.canUseDigitalScan(state.stateRpcData?.showDigitalScalesExperience, state.matchItem) &&
                    with(vm.digitalScaleApi) { detectedBarcode.isDigitalScaleBarcode() } -> {
                // Reached when digital scales are usable for this state and the barcode has the
                // digital scale format, whether or not the search returned an item.
                scanLogger().tag("NewItemScan").d("Item Scan: Digital Scale item scanned")
                val barcodePLU = detectedBarcode.barcode
                // The scale barcode matches when its raw string contains any PLU of the original
                // order item; a missing order item or PLU array gives false.
                val matchPLU = originalItem?.item?.pluArray?.any {
                    barcodePLU.contains(it)
                } ?: false
                val processDigitalScale = matchPLU
                // A PLU match yields the smart scale effect with the order and replacement items;
                // a mismatch yields the PLU mismatch effect.
                val itemScanEffect = when {
                    !processDigitalScale -> {
                        ItemScanViewEffect.DigitalScalesPLUMismatchScanned
                    }
                    processDigitalScale -> {
                        ItemScanViewEffect.BarcodeScanWithSmartScale(
                            batchId = vm.batchId.value,
                            deliveryId = vm.deliveryId,
                            orderItem = state.orderItem,
                            replacementItem = state.replacementItem,
                            barcode = detectedBarcode,
                            isDigitalScaleRedesign = false
                        )
                    }
                    matchItem != null && orderItem != null -> {
                        analytics.analyticsApi.track(
                            ItemScanAnalyticsImpl.event(
                                state.batchAnalyticsProperties,
                                originalItem,
                                matchItem,
                                detectedBarcode,
                                "scan_item_barcode_mismatch"
                            )
                        )
                        vm.multiScanType2Analytics.recordWrongBarcodeScanned(detectedBarcode.barcode)
                        ItemScanViewEffect.DigitalScalesIncorrectItemScanned
                    }
                    else -> {
                        analytics.analyticsApi.track(
                            ItemScanAnalyticsImpl.event(
                                state.batchAnalyticsProperties,
                                originalItem,
                                matchItem,
                                detectedBarcode,
                                "scan_item_plu_mismatch"
                            )
                        )
                        ItemScanViewEffect.BarcodeScanItemError(
                            matchItem,
                            ISItemScanErrorState(
                                titleResId = R.string.is_scan_unsupported_digital_scale_title,
                                messageResId = R.string.is_settings_scanWrong
                            ),
                            allowForceMark = false
                        )
                    }
                }
                // Scan completion is tracked only for a PLU match; a mismatch emits its effect
                // without tracking it.
                val trackScan = if (processDigitalScale) {
                    Completable.fromAction { analytics.trackScanCompleted() }
                } else {
                    Completable.complete()
                }
                trackScan.andThen(
                    Observable.just(ItemScanResult.Effect(itemScanEffect))
                )
            }
            // happy scenario
            // happy scenario means - scanned item and match item are the same
            matchItem != null && orderItem != null && orderItem.productId == matchItem.productId -> {
                // Equal product ids count as the right item. The view model handles the match,
                // with the weight read from the package passed through, which may be null.
                vm.onMatchItem(
                    detectedBarcode,
                    state,
                    weightExtractFromPackage = weightExtractFromPackage
                )
            }
            // confirmable item scenario
            orderItem != null && matchItem != null -> {
                // Different product ids mean the wrong item was scanned. The scan is logged,
                // tracked as a barcode mismatch, recorded as a wrong barcode, and sent as a
                // WRONG_ITEM scanner event.
                scanLogger().tag("NewItemScan").d("Item Scan: Incorrect item scanned")
                analytics.analyticsApi.track(
                    ItemScanAnalyticsImpl.event(
                        state.batchAnalyticsProperties,
                        originalItem,
                        matchItem,
                        detectedBarcode,
                        "scan_item_barcode_mismatch"
                    )
                )
                vm.multiScanType2Analytics.recordWrongBarcodeScanned(detectedBarcode.barcode)
                val intent = vm.scannerIntent()
                // After WRONG_ITEM completes, results are created on subscription from the
                // cancelled flag, the state, both items, the barcode and the filtered validation
                // messages.
                vm.scannerAnalytics.fireScannerEvent(StructuredPickingScannerAction.WRONG_ITEM, pickingScannerIntent = intent).andThen(
                    Observable.create(
                        `ItemScanActivityVM$$ExternalSyntheticLambda1`(
                            cancelled,
                            state,
                            orderItem,
                            detectedBarcode,
                            matchItem,
                            validationMessages
                        )
                    )
                )
            }
            // fallback scenario: item not recognized
            else -> {
                scanLogger().tag("NewItemScan").d("Item Scan: Not recognize item")
                // Nullable because stateRpcData may be missing, so the error effect can receive
                // null for allowForceMark.
                val isForceMarkAllowed = state.stateRpcData?.isForceMarkAllowed
                vm.multiScanType2Analytics.recordBarcodeNotFound()
                analytics.analyticsApi.track(
                    ItemScanAnalyticsImpl.event(
                        state.batchAnalyticsProperties,
                        originalItem,
                        matchItem,
                        detectedBarcode,
                        "scan_item_unrecognized_item"
                    )
                )
                val itemRecognizedEffect = if (matchItem != null) {
                    // No order item means adding to the order. A match item with the same id as
                    // the order item's item means found. Anything else is a replacement.
                    val source =
                        when {
                            // When the order item is not present
                            originalItem == null -> ForcemarkSource.ADD_TO_ORDER
                            // When matchItem and the order item are the same, use ForcemarkSource.FOUND
                            matchItem.id == originalItem.item.id -> ForcemarkSource.FOUND
                            else -> ForcemarkSource.REPLACEMENT
                        }
                    // Null or empty entry points disable verification launch, whatever the items
                    // require.
                    val entryPoints = state.stateRpcData?.productVerificationEntryPointEnabled
                    // Verification is required when either the match item or the order item
                    // requires an image match.
                    val isProductVerificationRequired = matchItem.requiresItemImageMatch ||
                            (originalItem != null && originalItem.requiresItemImageMatch)
                    // Launch is possible only when the source's entry point, for example the one
                    // for REPLACEMENT, is among the enabled entry points.
                    val canLaunchProductVerification = !entryPoints.isNullOrEmpty() &&
                            source.toEntryPoint() in entryPoints

                    if (isProductVerificationRequired && canLaunchProductVerification) {
                        // The barcode is stored when apply runs, before either scanner event
                        // fires.
                        vm.productVerificationInteraction.putBarcode(detectedBarcode.barcode)
                        val trackProductVerificationEvent =
                            vm.scannerAnalytics.fireScannerEvent(
                                action = StructuredPickingScannerAction.PRODUCT_VERIFICATION,
                                pickingScannerIntent = vm.scannerIntent()
                            ).andThen(vm.startForcemarkFlow())
                        // Returning here skips the shared event at the end of this case. The order
                        // is BARCODE_NOT_FOUND, then PRODUCT_VERIFICATION, then the view model's
                        // force-mark flow.
                        return vm.scannerAnalytics.fireScannerEvent(
                            action = StructuredPickingScannerAction.BARCODE_NOT_FOUND,
                            pickingScannerIntent = vm.scannerIntent()
                        ).andThen(trackProductVerificationEvent)
                    } else if (vm.flowType == FlowType.MultiScan) {
                        // In multi-scan flows, the view model's use case supplies the
                        // barcode-not-found navigation stream instead of an error effect.
                        vm.multiScanItemMatchUseCase.navigateToBarcodeNotFoundScreen()
                    } else {
                        val errorState = ISItemScanErrorState(
                            titleResId = R.string.is_scan_itemAdd_lookupFailedTitle,
                            messageResId = R.string.is_scan_itemAdd_lookupFailedMessage
                        )
                        // Whether the error screen offers force-marking follows the RPC flag read
                        // above.
                        val errorEffect = ItemScanViewEffect.BarcodeScanItemError(matchItem, errorState, allowForceMark = isForceMarkAllowed)
                        Observable.just(ItemScanResult.Effect(errorEffect))
                    }
                } else {
                    // Without a match item, verification is never considered; only multi-scan
                    // navigation or the generic lookup error remains.
                    if (vm.flowType == FlowType.MultiScan) {
                        vm.multiScanItemMatchUseCase.navigateToBarcodeNotFoundScreen()
                    } else {
                        val errorState = ISItemScanErrorState(
                            titleResId = R.string.is_scan_itemAdd_lookupFailedTitle,
                            messageResId = R.string.is_scan_itemAdd_lookupFailedMessage
                        )
                        val errorEffect = ItemScanViewEffect.BarcodeScanItemError(matchItem, errorState, allowForceMark = isForceMarkAllowed)
                        Observable.just(ItemScanResult.Effect(errorEffect))
                    }
                }
                // Both paths without verification emit their result only after BARCODE_NOT_FOUND
                // completes.
                vm.scannerAnalytics.fireScannerEvent(StructuredPickingScannerAction.BARCODE_NOT_FOUND, pickingScannerIntent = vm.scannerIntent()).andThen(itemRecognizedEffect)
            }
        }
    }
}

// Logger of the team owning item scanning, falling back to the default logger
private fun scanLogger(): Logger {
    val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
    return if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger
}
