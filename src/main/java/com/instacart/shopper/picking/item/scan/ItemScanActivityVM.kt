/*
 * Drives the item scan screen as an MVI view model. eventToResults sends each screen event type to
 * its own handler, and those handlers emit ItemScanResult values. updateStateWithResult folds the
 * results into ItemScanViewState, and resultsToEffects turns them into one-off view effects.
 * Handlers that need the current state go through withViewState, which waits for the first state
 * that is not loading. The injected ids, action string, flow type and use cases are read from this
 * instance by those handlers and by ForcemarkFlowHandler.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.analytics.structured.StructuredPickingScannerAction
import com.instacart.shopper.analytics.structured.StructuredPickingScannerIntent
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ReplacementFlowType
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseFactory
import com.instacart.shopper.picking.forcemark.core.ForcemarkSourceDeterminerImpl
import com.instacart.shopper.picking.forcemark.core.ProductVerificationEligibilityImpl
import com.instacart.shopper.picking.item.search.SearchIntent
import com.instacart.shopper.picking.item.search.SearchItemRepoImpl
import com.instacart.shopper.picking.item.search.SearchResponse
import com.instacart.shopper.picking.multi.scan.MultiScanType2Analytics
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.product.verification.interactions.ProductVerificationInteraction
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.PickedItemRepo
import com.instacart.shopper.scan.BarcodeNormalizationAnalyticsImpl
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.ScanResult
import com.instacart.shopper.sourced.images.SourcedImagesNextActionUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Named

// Number of times the validation sheet has been displayed, per key
@JvmField
val validationSheetDisplayCountMap = mutableMapOf<Long, Int>()

/**
 * action is a free-form string compared against fixed values in scanIntent and scannerIntent.
 * flowType and flowSource may be null and are passed to the force mark use case as they are.
 */
public class ItemScanActivityVM(
    val orderItemsRepo: ISOrderItemsRepoApi,
    val searchItemRepo: SearchItemRepoImpl,
    val driverRepoApi: ISDriverRepoApi,
    val omega: OmegaStateTransitioner,
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    @Named("action") val action: String?,
    @Named("flow_type") val flowType: FlowType?,
    val itemPickingType: ItemPickingType,
    val digitalScaleApi: DigitalScaleApiImpl,
    val computationScheduler: Scheduler,
    val analytics: ItemScanAnalyticsImpl,
    val currencyUtil: CurrencyUtil,
    val multiScanType2Analytics: MultiScanType2Analytics,
    val barcodeNormalizationAnalytics: BarcodeNormalizationAnalyticsImpl,
    val itemScanRoulette: ItemScanRouletteImpl,
    val productVerificationInteraction: ProductVerificationInteraction,
    val transformer: ItemScanTransformer,
    val forceMarkNavigationUseCaseFactory: ForceMarkNavigationUseCaseFactory,
    val lastItemScannedRepo: LastItemScannedRepo,
    val productVerificationEligibility: ProductVerificationEligibilityImpl,
    val forcemarkSourceDeterminer: ForcemarkSourceDeterminerImpl,
    val shoppingConfiguration: ShoppingConfiguration,
    val sourcedImagesNextActionUseCase: SourcedImagesNextActionUseCase,
    val multiScanItemMatchUseCase: MultiScanItemMatchUseCase,
    val finishForceMarkUseCase: FinishForceMarkUseCase,
    @Named("flow_source") val flowSource: FlowSource?,
    val clientMonitoring: ClientMonitoringApi,
    val pickedItemRepo: PickedItemRepo,
    val scannerAnalytics: ScannerAnalyticsUseCaseImpl
) :
    MviVM<ItemScanEvent, ItemScanResult, ItemScanViewState, ItemScanViewEffect>(`ItemScanActivityVM$1`.INSTANCE) {

    companion object {
        /**
         * Groups the two refund variants of ReplacementFlowType into one set, so membership can be
         * tested with a single lookup.
         */
        val REPLACEMENT_FLOW_REFUND_TYPE_SUBSET = setOf(
            ReplacementFlowType.INVALID_REPLACEMENT_FLOW_REFUND,
            ReplacementFlowType.INVALID_REPLACEMENT_FLOW_ENFORCE_REFUND
        )
    }

    // Maps the screen action to a search intent; a replace with an already matched item counts as found.
    fun scanIntent(state: ItemScanViewState): SearchIntent? {
        // This check must stay ahead of the when below, because that when's "replace" branch would
        // otherwise return REPLACE for every replace screen, even one whose item is already
        // matched.
        if (action == "replace" && state.matchItem != null) {
            return SearchIntent.FOUND
        }
        return when (action) {
            // A null action gives a null intent, not UNKNOWN. Only a non-null string outside the
            // listed values logs a warning and maps to UNKNOWN; for example, "scan" becomes
            // UNKNOWN.
            null -> null
            "inventory_audit" -> SearchIntent.REINVENTORY
            "add" -> SearchIntent.ADD
            "bag" -> SearchIntent.BAG
            "found" -> SearchIntent.FOUND
            "carding" -> SearchIntent.LICENSE
            "receipt" -> SearchIntent.RECEIPT
            "replace" -> SearchIntent.REPLACE
            else -> SearchIntent.UNKNOWN.also { Timber.w("Cannot cast [$action] to SearchIntent") }
        }
    }

    // Reports a successful match. It first fires the MATCH scanner event using the intent from
    // scannerIntent, then increments the match success counter. Only after both complete does it
    // subscribe to the flow-specific results. By default, item and weightExtractFromPackage come
    // from the given state's replacement item and package weight.
    fun onMatchItem(
        barcode: ISBarcode,
        state: ItemScanViewState,
        item: ISItem? = state.replacementItem,
        weightExtractFromPackage: Double? = state.weightExtractFromPackage,
    ): Observable<ItemScanResult> {
        val analyticsEvents = scannerAnalytics.fireScannerEvent(StructuredPickingScannerAction.MATCH, pickingScannerIntent = scannerIntent())
            .andThen(Completable.fromAction(MatchSuccessAction(analytics)))

        return analyticsEvents
            .andThen(
                when {
                    // The when is evaluated as soon as onMatchItem is called, so onItemMatch runs
                    // before the analytics. Only the subscription to its observable waits for
                    // them. Every flow other than MultiScan, including a null flowType, ends the
                    // screen with a FinishWithScanResult effect.
                    flowType == FlowType.MultiScan -> {
                        val orderItem = state.orderItem
                        val matchItem = state.matchItem

                        multiScanItemMatchUseCase.onItemMatch(
                            barcode,
                            orderItem,
                            matchItem
                        )
                    }
                    else -> Observable.just<ItemScanResult>(ItemScanResult.Effect(
                        ItemScanViewEffect.FinishWithScanResult(
                            barcode,
                            item,
                            weightExtractFromPackage,
                            itemPickingType = itemPickingType
                        )
                    ))
                }
            )
    }

    // Each event type gets its own stream. switchMap means a new event of a type cancels
    // unfinished work from the previous event of that type: a second barcode scan drops the first
    // scan's pending results, while events of different types run independently. The two timer
    // sheet events are mapped synchronously. The sourced images orientation fetch uses flatMap, so
    // overlapping requests all run to completion.
    override fun eventToResults(sharedEvents: Observable<ItemScanEvent>): Observable<out ItemScanResult> =
        Observable.mergeArray(
            sharedEvents.ofType(ItemScanEvent.ScreenLoadEvent::class.java).switchMap(LoadResultFunction(this)),
            sharedEvents.ofType(ItemScanEvent.BarcodeScanEvent::class.java).switchMap(OnBarcodeScan(this)),
            sharedEvents.ofType(ItemScanEvent.CantScanBarcodeClickEvent::class.java).switchMap(CantScanBarcodeClickFunction(this)),
            sharedEvents.ofType(ItemScanEvent.SearchItemClickEvent::class.java).switchMap(OnSearchItemClickFunction(this)),
            sharedEvents.ofType(ItemScanEvent.ForceMarkClickEvent::class.java).switchMap(ForceMarkClickFunction(this)),
            sharedEvents.ofType(ItemScanEvent.ActivityResultEvent::class.java).switchMap(`ItemScanActivityVM$onActivityResultEvent$1`<Any, Any>(this)),
            sharedEvents.ofType(ItemScanEvent.DigitalScalesEnterManuallyEvent::class.java).switchMap(DigitalScalesEnterManuallyFunction(this)),
            sharedEvents.ofType(ItemScanEvent.OnProceedToChoosingItemAsReplacement::class.java).switchMap(ProceedToReplacementMapper(this)),
            sharedEvents.ofType(ItemScanEvent.ReplacementOrRefund::class.java).switchMap(OnReplacementOrRefundFunction(this)),
            sharedEvents.ofType(ItemScanEvent.DismissTimerSheet::class.java).map(`ItemScanActivityVM$eventToResults$1`.INSTANCE),
            sharedEvents.ofType(ItemScanEvent.TimerSheetInstructionClicked::class.java).map(`ItemScanActivityVM$eventToResults$2`.INSTANCE),
            sharedEvents.ofType(ItemScanEvent.NavigateToSourcedImagesOrientation::class.java).flatMap(
                SourcedImagesOrientationFetcher(this),
                false
            ),
            sharedEvents.ofType(ItemScanEvent.SourcedImagesOrientationOnFinishResult::class.java).switchMap(
                OnSourcedImagesOrientationFunction(this)
            )
        )

    // Every result passes through ItemScanResultsToEffects. Because the outputs are merged with
    // flatMap, a later result never cancels the effects of an earlier one.
    override fun resultsToEffects(results: Observable<ItemScanResult>): Observable<out ItemScanViewEffect> =
        results.flatMap(ItemScanResultsToEffects, false)

    // Uses the code owner team's logger when a team is set, and TimberLogger otherwise. The !!
    // requires teamTimberLoggers to hold an entry for that team. The error is wrapped in a new
    // Throwable whose message holds the original's text, so the logged stack trace points here.
    override fun errorResult(e: Throwable): ItemScanResult {
        val team: Team? = Codeowner_sharedshopper_picking_item_scanimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(Throwable("[ItemScanActivityVM] $e"))
        return ItemScanResult.Effect(ItemScanViewEffect.ScreenLoadErrorEffect(e))
    }

    // Only "replace" and "found" have their own scanner intents. Every other action reports
    // UNKNOWN, and so does a null action, unlike scanIntent, which returns null for it.
    fun scannerIntent(): StructuredPickingScannerIntent =
        when (action) {
            "replace" -> StructuredPickingScannerIntent.REPLACE
            "found" -> StructuredPickingScannerIntent.FOUND
            else -> StructuredPickingScannerIntent.UNKNOWN
        }

    // Takes the first view state that is not loading and runs call on it exactly once. States
    // emitted while loading are skipped, so handlers never see a screen that is still loading. If
    // the state never leaves loading, nothing is emitted.
    fun withViewState(call: (state: ItemScanViewState) -> Observable<ItemScanResult>): Observable<ItemScanResult> {
        return viewState
            .filter(NotLoadingPredicate)
            .take(1)
            .flatMap({ call.invoke(it) }, false)
    }

    // A scanned replacement with validation messages: a validation sheet, nothing, or replacement review.
    fun processWarningScenario(
        response: SearchResponse,
        state: ItemScanViewState,
        detected: ScanResult.BarcodeDetected,
        item: ISItem
    ): Observable<ItemScanResult> =
        `ItemScanActivityVM$$ExternalSyntheticLambda0`(response, state, this, detected, item).get()

    // Starts the force mark flow against the current view state, as the force mark button does.
    fun startForcemarkFlow(): Observable<ItemScanResult> = withViewState(ForcemarkFlowHandler(this))

    // Builds a new state by copy for each result type that changes state; every other result
    // returns the state unchanged.
    override fun updateStateWithResult(viewState: ItemScanViewState, result: ItemScanResult): ItemScanViewState =
        when (result) {
            is ItemScanResult.ScreenLoadResult -> {
                // An order item takes priority over a replacement item. For example, a result with
                // both set loads as ORDER_ITEM, and one with neither loads as NO_ITEM.
                val mode = when {
                    result.orderItem != null -> ScreenLoadMode.ORDER_ITEM
                    result.replacementItem != null -> ScreenLoadMode.ITEM
                    else -> ScreenLoadMode.NO_ITEM
                }
                // The search button shows only when nothing is matched yet and the load did not
                // ask to hide it. For example, matchItem null and hideCantFindItem false gives a
                // visible button.
                val canFindItemButtonVisibility = result.matchItem == null && !result.hideCantFindItem
                // Loading ends here. withViewState waits for this isLoading = false before it runs
                // any handler.
                viewState.copy(
                    orderItem = result.orderItem,
                    rxIndexOrder = result.rxIndexOrder,
                    replacements = result.replacements,
                    matchItem = result.matchItem,
                    replacementItem = result.replacementItem,
                    replacementQuantity = result.replacementQuantity,
                    titleResId = result.titleResId,
                    searchButtonVisible = canFindItemButtonVisibility,
                    isDigitalScaleRedesign = result.isDigitalScaleRedesign,
                    screenLoadMode = mode,
                    digitalScaleHubData = result.digitalScaleHubData,
                    isOCRWeightScanApplicable = result.isOCRWeightScanApplicable,
                    showOCRGuidance = result.showOCRGuidance,
                    barcodeIntent = result.barcodeIntent,
                    uiState = result.uiState,
                    stateRpcData = result.stateRpcData,
                    batchAnalyticsProperties = result.batchAnalyticsProperties,
                    normalizationConfiguration = result.normalizationConfiguration,
                    isLoading = false
                )
            }
            is ItemScanResult.UpdateForcemarkButtonVisibility -> {
                viewState.copy(forceMarkButtonVisible = result.isVisible)
            }
            is ItemScanResult.UpdateOCRGuidanceVisibility -> {
                viewState.copy(showOCRGuidance = result.isVisible)
            }
            is ItemScanResult.ModalSheet -> {
                viewState.copy(
                    modalSheet = result.sheetDelegate,
                )
            }
            is ItemScanResult.UpdateFallbackDelay -> {
                val hubData = viewState.digitalScaleHubData
                // Only the fallback sheet's delay is replaced. With no hub data, or no fallback
                // sheet, the hub data stays as it was, possibly null.
                val digitalScaleData = hubData?.itemScanFallbackSheet?.let {
                    hubData.copy(itemScanFallbackSheet = it.copy(fallbackDelayInSeconds = result.delay))
                } ?: hubData

                // If the updated sheet is visible, a new delegate is built with the new delay, and
                // its events go back through processInput. A hidden or missing sheet keeps the
                // current modal sheet.
                val delegate = digitalScaleData?.itemScanFallbackSheet
                    ?.takeIf { it.isSheetVisible }
                    ?.let { sheet ->
                        transformer.delayedEffectSheetDelegate(sheet) { event ->
                            processInput(event)
                        }
                    }
                    ?: viewState.modalSheet

                viewState.copy(
                    modalSheet = delegate,
                    digitalScaleHubData = digitalScaleData
                )
            }
            is ItemScanResult.DismissTimerSheet -> {
                val hubData = viewState.digitalScaleHubData
                // Only the hub data flag is cleared. modalSheet stays as it is, so a later
                // UpdateFallbackDelay will not rebuild the delegate.
                val digitalScaleData = hubData?.itemScanFallbackSheet?.let {
                    hubData.copy(itemScanFallbackSheet = it.copy(isSheetVisible = false))
                } ?: hubData
                viewState.copy(digitalScaleHubData = digitalScaleData)
            }
            is ItemScanResult.ShowTimerSheet -> {
                val sheetDelegate = result.delaySheetDelegate

                val hubData = viewState.digitalScaleHubData
                // Setting the flag visible here lets a later UpdateFallbackDelay rebuild this
                // sheet with its new delay.
                val digitalScaleData = hubData?.itemScanFallbackSheet?.let {
                    hubData.copy(itemScanFallbackSheet = it.copy(isSheetVisible = true))
                } ?: hubData

                viewState.copy(
                    modalSheet = sheetDelegate,
                    digitalScaleHubData = digitalScaleData
                )
            }
            is ItemScanResult.ShowSourcedImageBottomSheet -> viewState.copy(
                barcode = result.barcode,
                weightExtractFromPackage = result.weightExtractFromPackage,
                modalSheet = result.sheetDelegate
            )

            else -> viewState
        }
}
