/*
 * Drives the screen where a shopper picks replacement options for an unfound order item, in an
 * event, result and state loop. eventToResults splits incoming events by type and sends each to
 * its own handler. It merges them with an auto-proceed stream built from the picking-flow repo and
 * the selected replacement options. updateStateWithResult folds each result into the screen state,
 * and resultsToEffects passes on only the one-off effects. Search and scan outcomes go through
 * handleReplacementResult. It records analytics, moves the shared scanner overlay relay, and
 * returns a modal sheet, a navigation effect or nothing.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.DeliveryContext
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.ProcessReplacementResult
import com.instacart.shopper.picking.flows.navigation.core.ReplacementAttributes
import com.instacart.shopper.picking.flows.navigation.core.ReplacementOptionsUseCaseImpl
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.utils.pickingOrderDelivery
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import com.instacart.shopper.unfound.flow.analytics.ItemFoundSource
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowAction
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowItem
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowScannerAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.trackUnfoundFlowAction
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.picking.select.replacement.options.impl.R as ReplacementOptionsR

/**
 * The batch id, delivery id and original order item id passed here identify the one item this
 * screen replaces, and every analytics and navigation identifier below is built from them.
 */
class SelectReplacementOptionsVM(
    internal val batchIdObj: BatchId,
    @Named("order_delivery_id") internal val deliveryId: Long,
    @Named("order_item_id") internal val originalOrderItemId: Long,
    internal val flowSource: FlowSource,
    internal val flowType: FlowType,
    internal val omega: OmegaStateTransitioner,
    internal val pickingFlowRepo: PickingFlowRepoImpl,
    internal val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl,
    internal val unfoundFlowScannerAnalytics: UnfoundFlowScannerAnalyticsImpl,
    factory: SelectReplacementOptionsTransformer.Factory,
    internal val pickToLightVmFactory: ISViewModelFactory<PickToLightVM>,
    internal val replacementOptionsUseCase: ReplacementOptionsUseCaseImpl,
    internal val errorLogger: PickingFlowErrorLoggerImpl,
    internal val computationScheduler: Scheduler
) : MviVM<SelectReplacementOptionsEvent, SelectReplacementOptionsResult, SelectReplacementOptionsState, SelectReplacementOptionsEffect>(SelectReplacementOptionsState()) {

    /**
     * Replays its latest overlay status to each new subscriber and starts at SearchItem.
     * handleReplacementResult switches it to ItemAdded after a saved replacement and back to
     * SearchItem when a barcode is not found.
     */
    val scannerOverlayStatusSubject: BehaviorRelay<ScannerOverlayStatus> = BehaviorRelay.createDefault<ScannerOverlayStatus>(ScannerOverlayStatus.SearchItem)
    /**
     * Holds the latest scan session key and replays it to new subscribers; the literal shown is
     * only the value held before anything else is accepted.
     */
    val scanSessionKeySubject: BehaviorRelay<String> = BehaviorRelay.createDefault<String>("replacement_options_key_1")

    /**
     * Created on first access, which happens while this VM is still being constructed, because the
     * transformer initializer below reads it.
     */
    val pickToLightVM: PickToLightVM by lazy(PickToLightVmProvider(this))

    /**
     * Must stay declared after pickToLightVM: property initializers run in declaration order, and
     * reading a lazy property before its delegate is assigned would fail.
     */
    val transformer = factory.create(
        events = SelectReplacementOptionsVMInputHandler(this),
        pickToLightEvents = PickToLightInputHandler(pickToLightVM)
    )

    /**
     * Maps one processed replacement to at most one result; every branch also sends an analytics
     * action keyed by scanSessionKey, so scan and search outcomes are recorded separately.
     */
    internal fun handleReplacementResult(
        result: ProcessReplacementResult,
        source: ItemFoundSource,
        scanSessionKey: String,
        isPartialReplacement: Boolean,
        deliveryContext: DeliveryContext
    ): Observable<SelectReplacementOptionsResult> {
        // Built once up front but used only by the two branches that forward a navigation event.
        val itemIdentifier = ItemIdentifier(batchIdObj.value, deliveryId, originalOrderItemId)
        when (result) {
            is ProcessReplacementResult.OriginalItemFound -> {
                // The action depends only on where the item came from; for example, a barcode scan
                // of the original item is recorded as ORIGINAL_ITEM_FOUND_FROM_SCAN.
                val action = when (source) {
                    ItemFoundSource.SCAN -> UnfoundFlowAction.ORIGINAL_ITEM_FOUND_FROM_SCAN
                    ItemFoundSource.SEARCH -> UnfoundFlowAction.ORIGINAL_ITEM_FOUND_FROM_SEARCH
                }
                unfoundFlowScannerAnalytics.analyticsApi.trackUnfoundFlowAction(
                    createAnalyticsIdentifier(),
                    scanSessionKey,
                    action,
                    null
                )
                // During a partial replacement the original item can't be picked here, so only inform the shopper
                if (isPartialReplacement) {
                    // The same lambda serves both the button and dismissing the sheet, so either
                    // path feeds CloseModalSheet back through processInput and on to
                    // CloseModalSheetFunction.
                    val onDismiss: () -> Unit = { processInput(SelectReplacementOptionsEvent.CloseModalSheet()) }
                    val gotItButton = SheetSpec.Button(ResourceText(CoreR.string.got_it), false, onDismiss)
                    val sheet = SheetSpec.StandardSheet.InformationSheet(
                        title = ResourceText(ReplacementOptionsR.string.scanned_original_item_in_partial_replacement_title),
                        description = ResourceText(ReplacementOptionsR.string.scanned_original_item_in_partial_replacement_description),
                        primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(gotItButton),
                        onDismissRequest = onDismiss
                    )
                    // Only the information sheet is returned and no navigation effect, so the
                    // shopper stays on this screen.
                    return Observable.just(SelectReplacementOptionsResult.ModalSheet(sheet.toSheetDelegate()))
                }
                // Outside a partial replacement, the found original item and how it was picked are
                // forwarded so the outer flow can treat it as picked.
                val navigationEvent = NavigationEvent.FoundOriginalItem(
                    itemIdentifier,
                    result.originalItem,
                    result.pickedVia,
                    flowType,
                    deliveryContext
                )
                // Effect results leave state untouched in updateStateWithResult; resultsToEffects
                // unwraps this into the ForwardFlowNavigationEvent effect.
                return Observable.just(
                    SelectReplacementOptionsResult.Effect(
                        SelectReplacementOptionsEffect.ForwardFlowNavigationEvent(navigationEvent)
                    )
                )
            }
            is ProcessReplacementResult.ApprovedReplacementFound -> {
                val analyticsIdentifier = createAnalyticsIdentifier()
                // The approved replacement is reported as a single-item list of its id and product
                // id, unlike the other branches, which pass null.
                val unfoundFlowItem = UnfoundFlowItem(result.replacementItem.id, result.replacementItem.productId)
                unfoundFlowScannerAnalytics.analyticsApi.trackUnfoundFlowAction(
                    analyticsIdentifier,
                    scanSessionKey,
                    UnfoundFlowAction.APPROVED_REPLACEMENT_FOUND,
                    listOf(unfoundFlowItem)
                )
                // ReplaceItem carries the replacement item itself rather than the original,
                // together with the same identifier, pick method, flow type and delivery context.
                val navigationEvent = NavigationEvent.ReplaceItem(
                    itemIdentifier,
                    result.replacementItem,
                    result.pickedVia,
                    flowType,
                    deliveryContext
                )
                return Observable.just(
                    SelectReplacementOptionsResult.Effect(
                        SelectReplacementOptionsEffect.ForwardFlowNavigationEvent(navigationEvent)
                    )
                )
            }
            // A saved replacement only moves the scanner overlay to ItemAdded and records
            // analytics; no result reaches the state.
            ProcessReplacementResult.ReplacementSaved -> {
                scannerOverlayStatusSubject.accept(ScannerOverlayStatus.ItemAdded)
                val action = when (source) {
                    ItemFoundSource.SCAN -> UnfoundFlowAction.REPLACEMENT_ITEM_FOUND_FROM_SCAN
                    ItemFoundSource.SEARCH -> UnfoundFlowAction.REPLACEMENT_ITEM_FOUND_FROM_SEARCH
                }
                unfoundFlowScannerAnalytics.analyticsApi.trackUnfoundFlowAction(
                    createAnalyticsIdentifier(),
                    scanSessionKey,
                    action,
                    null
                )
                // Empty means flatMapObservable completes without emitting, so nothing is reduced
                // and no effect fires.
                return Observable.empty()
            }
            is ProcessReplacementResult.ProcessReplacementFailed.BarcodeNotFound -> {
                // Resetting to SearchItem puts the scanner overlay back into its search status,
                // the same one it starts with.
                scannerOverlayStatusSubject.accept(ScannerOverlayStatus.SearchItem)
                unfoundFlowScannerAnalytics.analyticsApi.trackUnfoundFlowAction(
                    createAnalyticsIdentifier(),
                    scanSessionKey,
                    UnfoundFlowAction.DID_NOT_FIND_SCANNED_ITEM,
                    null
                )
                // The sheet is closed by feeding CloseModalSheet back into the event stream, the
                // same route the partial-replacement sheet uses.
                val sheetDelegate = noBarcodeFoundSheetDelegate {
                    processInput(SelectReplacementOptionsEvent.CloseModalSheet())
                }
                return Observable.just(SelectReplacementOptionsResult.ModalSheet(sheetDelegate))
            }
        }
    }

    /**
     * Handles an item chosen from search. It sends FromSearch attributes to the use case and looks
     * up the delivery context in parallel, then passes both to handleReplacementResult with SEARCH
     * as the source. Any error in the chain becomes an Error result instead of ending the returned
     * stream.
     */
    internal fun processSearchReplacement(
        item: ISItem,
        scanSessionKey: String,
        isPartialReplacement: Boolean
    ): Observable<SelectReplacementOptionsResult> {
        val replacementAttributes = ReplacementAttributes.FromSearch(
            originalOrderItemId,
            item.productId,
            item.id,
            item.displayName,
            item.imageUrl
        )
        // zip emits only after both Singles succeed and pairs their values, which the next lambda
        // destructures back into result and deliveryContext.
        return Single.zip(
            replacementOptionsUseCase.processReplacement(replacementAttributes),
            resolveDeliveryContext(),
            BiFunction { result: ProcessReplacementResult, deliveryContext: DeliveryContext -> result to deliveryContext }
        )
            .flatMapObservable { (result, deliveryContext) ->
                handleReplacementResult(result, ItemFoundSource.SEARCH, scanSessionKey, isPartialReplacement, deliveryContext)
            }
            .onErrorReturn { error -> errorResult(error) }
    }

    /**
     * Builds a new lookup each time it is called, keyed by the delivery id this VM was created
     * with.
     */
    private fun resolveDeliveryContext(): Single<DeliveryContext> {
        // A failed delivery lookup is logged and replaced with a default context, so replacement
        // handling and navigation still go ahead without delivery data.
        return omega.pickingOrderDelivery(deliveryId)
            .map(ResolveDeliveryContextMapper)
            .onErrorReturn(ResolveDeliveryContextFallback(this))
    }

    /**
     * Returns a new identifier on each call, made from the same three ids as the navigation
     * ItemIdentifier.
     */
    internal fun createAnalyticsIdentifier(): AnalyticsItemIdentifier {
        return AnalyticsItemIdentifier(
            batchId = batchIdObj.value,
            orderDeliveryId = deliveryId,
            shopperOrderItemId = originalOrderItemId
        )
    }

    /**
     * Each ofType branch handles one event type. switchMap branches drop the previous inner stream
     * when a newer event of that type arrives; for example, a second BarcodeScanned cancels work
     * still running for the first. map branches turn each event into exactly one result. The last
     * branch emits whenever either the repo flow or the selected options change, once both have
     * emitted at least once. Only emissions passing AutoProceedPredicate become results.
     */
    override fun eventToResults(sharedEvents: Observable<SelectReplacementOptionsEvent>): Observable<SelectReplacementOptionsResult> {
        return Observable.mergeArray(
            sharedEvents.ofType(SelectReplacementOptionsEvent.ScreenLoad::class.java).switchMap<SelectReplacementOptionsResult>(ScreenLoadMapper(this))
                .onErrorReturn { error -> errorResult(error) },
            sharedEvents.ofType(SelectReplacementOptionsEvent.CloseModalSheet::class.java).map(CloseModalSheetFunction),
            sharedEvents.ofType(SelectReplacementOptionsEvent.NoReplacementOptionsClicked::class.java).map(NoReplacementOptionsClickedFunction(this)),
            sharedEvents.ofType(SelectReplacementOptionsEvent.CarouselItemClicked::class.java).map(CarouselItemClickedFunction(this)),
            sharedEvents.ofType(SelectReplacementOptionsEvent.SearchButtonClicked::class.java)
                .switchMap(SearchButtonClickedMapper(this)),
            sharedEvents.ofType(SelectReplacementOptionsEvent.BarcodeScanned::class.java)
                .switchMap(ScanEventToViewStateFlow(this)),
            sharedEvents.ofType(SelectReplacementOptionsEvent.DismissError::class.java).map(DismissErrorFunction),
            sharedEvents.ofType(SelectReplacementOptionsEvent.ItemSearchSelected::class.java).switchMap(ItemSearchSelectedFunction(this)),
            sharedEvents.ofType(SelectReplacementOptionsEvent.DeleteReplacementOption::class.java).switchMap(DeleteReplacementOptionFunction(this)),
            sharedEvents.ofType(SelectReplacementOptionsEvent.DoneScanningButtonClicked::class.java).map(DoneScanningButtonClickedFunction(this)),
            sharedEvents.ofType(SelectReplacementOptionsEvent.ToastDismissed::class.java).map(ToastDismissedMapper),
            sharedEvents.ofType(SelectReplacementOptionsEvent.CameraPermissionDeclined::class.java).map(CameraPermissionDeclinedToast(this)),
            sharedEvents.ofType(SelectReplacementOptionsEvent.ScreenClosed::class.java).switchMap(ScreenClosedFunction(this)),
            sharedEvents.ofType(SelectReplacementOptionsEvent.RefreshScanner::class.java).switchMap(RefreshScannerFunction(this)),
            Observable.combineLatest(
                pickingFlowRepo.selectReplacementOptionsFlow(
                    orderItemId = originalOrderItemId,
                    flowType = flowType,
                    flowSource = flowSource
                ).toObservable(),

                replacementOptionsUseCase.observeSelectedReplacementOptions(
                    originalOrderItemId = originalOrderItemId,
                ),

                FlowAndScannedItemsCombiner
            )
                .filter(AutoProceedPredicate)
                .map(autoProceedResult(this))
                .onErrorResumeNext { error -> Observable.just(errorResult(error)) }
        )
    }

    /**
     * Only Effect results produce effects; every other result type is consumed by the reducer
     * alone.
     */
    override fun resultsToEffects(
        results: Observable<SelectReplacementOptionsResult>
    ): Observable<SelectReplacementOptionsEffect> {
        return Observable.mergeArray(
            results.ofType(SelectReplacementOptionsResult.Effect::class.java).map(SelectReplacementOptionsResult.Effect::effect)
        )
    }

    /**
     * Returns a new state per result; each result type changes only the fields listed in its
     * branch.
     */
    override fun updateStateWithResult(
        state: SelectReplacementOptionsState,
        result: SelectReplacementOptionsResult
    ): SelectReplacementOptionsState {
        return when (result) {
            is SelectReplacementOptionsResult.ScreenLoad -> {
                // Built as a new state rather than a copy, so any state field not set here takes
                // its default; uiState is copied, keeping its sheet, error and toast fields.
                SelectReplacementOptionsState(
                    uiState = state.uiState.copy(
                        contentSpec = result.uiContent,
                        isLoading = false
                    ),
                    screenConfiguration = result.screenConfiguration,
                    analyticsData = result.analyticsData
                )
            }
            is SelectReplacementOptionsResult.ModalSheet -> {
                // Replaces only the modal sheet delegate; CloseModalSheet clears it through
                // whatever result CloseModalSheetFunction produces.
                state.copy(
                    uiState = state.uiState.copy(
                        modalSheetDelegate = result.modalSheet
                    )
                )
            }
            is SelectReplacementOptionsResult.Error -> {
                // Sets only the error spec; processSearchReplacement, the ScreenLoad branch and
                // the auto-proceed branch all reach this through errorResult.
                state.copy(
                    uiState = state.uiState.copy(
                        errorContentSpec = result.errorContentSpec
                    )
                )
            }
            is SelectReplacementOptionsResult.UpdateToastSpec -> {
                // Replaces only the toast spec, leaving the sheet and error fields as they were.
                state.copy(
                    uiState = state.uiState.copy(toastSpec = result.toastSpec )
                )
            }
            is SelectReplacementOptionsResult.Effect -> state
        }
    }

    /**
     * The error spec's action dismisses the shown error.
     */
    override fun errorResult(error: Throwable): SelectReplacementOptionsResult.Error {
        // Wraps any Throwable, whatever its type, in an Error result with a dismiss action, so
        // callers can emit it in place of failing their stream.
        return SelectReplacementOptionsResult.Error(error.toErrorSpec(DismissErrorAction(this)))
    }
}
