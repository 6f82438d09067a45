/*
 * Shows the recommended replacements for an unfound item and turns taps into picking-flow
 * navigation effects. On screen load, the repo's recommendation flow is combined with the
 * pick-to-light view state, and the injected transformer builds the screen content from both.
 * Sheets, button analytics and errors travel through ModalSheet and Error results into
 * updateStateWithResult. Analytics data saved at load is read back when the screen closes, so a
 * disappear event can only be reported for a screen that loaded.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowErrorLoggerImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.SelectedItemData
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.ui.components.ratingProtectionSheetDelegate
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowItem
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * Shows the recommended replacements of an unfound item: a tapped recommendation is selected, the
 * footer continues the flow (after its confirmation sheet when the flow has one), and screen
 * appear, disappear and button taps are tracked for the unfound flow.
 */
class RecommendedReplacementsVM(
    private val batchIdObj: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    private val flowSource: FlowSource,
    private val flowType: FlowType,
    private val pickingFlowRepo: PickingFlowRepoImpl,
    private val transformerFactory: RecommendedReplacementsTransformer.Factory,
    private val pickToLightVmFactory: ISViewModelFactory<PickToLightVM>,
    private val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl,
    private val pickingFlowErrorLogger: PickingFlowErrorLoggerImpl,
    private val orderItemPickAnalytics: OrderItemPickAnalytics,
) : MviVM<RecommendedReplacementsEvent, RecommendedReplacementsResult, RecommendedReplacementsState, RecommendedReplacementsEffect>(
    RecommendedReplacementsState()
) {
    /**
     * Created on first use, which is either the ScreenLoad subscription or a transformer callback.
     */
    private val pickToLightVM: PickToLightVM by lazy { pickToLightVmFactory.create(PickToLightVM::class.java) }

    /**
     * The transformer gets two callbacks: one feeds events back to this VM, and the other forwards
     * them to the pick-to-light VM. Being lazy, it is built only when first needed.
     */
    private val transformer by lazy {
        transformerFactory.create(itemIdentifier(), ::processInput) { pickToLightVM.processInput(it) }
    }

    /**
     * Both identifiers are built from the same batch, delivery and order item ids on every call,
     * one for navigation and one for analytics.
     */
    private fun itemIdentifier() = ItemIdentifier(batchIdObj.value, deliveryId, orderItemId)

    /**
     * Used by every analytics call in this VM, so appear, disappear and tap events all carry the
     * same identifiers.
     */
    private fun analyticsItemIdentifier() = AnalyticsItemIdentifier(batchIdObj.value, deliveryId, orderItemId)

    override fun eventToResults(events: Observable<RecommendedReplacementsEvent>): Observable<out RecommendedReplacementsResult> {
        return Observable.mergeArray(
            events.ofType(RecommendedReplacementsEvent.ScreenLoad::class.java).switchMap {
                // The recommendation flow is read for this order item with the injected flow type
                // and source, then made an Observable so it can be combined below.
                val flow = pickingFlowRepo.replacementRecommendationFlow(orderItemId, flowType, flowSource).toObservable()
                // Pick-to-light falls back to an empty state, so the content shows without it.
                val defaultViewState = PickToLightViewState()
                // combineLatest emits nothing until every source has emitted once; without these
                // fallbacks, a pick-to-light stream that is empty or fails would keep the content
                // from showing.
                val pickToLightViewState =
                    pickToLightVM.viewState.defaultIfEmpty(defaultViewState).onErrorReturnItem(defaultViewState)
                // This flag belongs to one ScreenLoad subscription; a new ScreenLoad starts with
                // false, so screen appear is tracked once per load.
                var screenAppearTracked = false
                // A new result comes out whenever either the flow or the pick-to-light state
                // emits.
                Observable.combineLatest(flow, pickToLightViewState) { flow, p2lState ->
                    if (!screenAppearTracked) {
                        // Set before tracking so that later emissions within the same load, such
                        // as pick-to-light updates, are not tracked as a second appear.
                        screenAppearTracked = true
                        // The appear event lists each replacement item by its item id and product
                        // id.
                        unfoundFlowCoreAnalytics.trackScreenAppear(
                            itemId = analyticsItemIdentifier(),
                            location = flow.analyticsEventName,
                            items = flow.replacementItems.map { UnfoundFlowItem(it.itemRow.item.id, it.itemRow.item.productId) }
                        )
                    }
                    // Each emission rebuilds the content from the latest flow and pick-to-light
                    // state and stores the flow's analytics name for the disappear event.
                    RecommendedReplacementsResult.ScreenLoad(
                        transformer.transform(flow, flowSource, flowType, p2lState),
                        AnalyticsData(flow.analyticsEventName)
                    )
                }
            },
            events.ofType(RecommendedReplacementsEvent.ClickReplacementOption::class.java).map { event ->
                RecommendedReplacementsResult.Effect(
                    RecommendedReplacementsEffect.ForwardFlowNavigationEvent(
                        NavigationEvent.ItemSelected(
                            SelectedItemData(
                                event.replacementItem,
                                SelectedItemData.SelectionSource.REPLACEMENT_SELECTION,
                                event.itemIdentifier,
                                event.statusBadge,
                                event.orderedQuantityOrWeight,
                                flowType
                            )
                        )
                    )
                )
            },
            events.ofType(RecommendedReplacementsEvent.ShowConfirmationSheet::class.java).map { event ->
                RecommendedReplacementsResult.ModalSheet(
                    transformer.confirmationSheet(
                        event.fromScreen,
                        event.confirmationSheet,
                        event.fromScreen.flow.footer?.analyticsEventName
                    )
                )
            },
            events.ofType(RecommendedReplacementsEvent.ConfirmationSheetPrimaryButtonClick::class.java).map { event ->
                event.eventData?.let { trackButtonTap(it) }
                // The primary sheet button only records its tap and closes the sheet; it does not
                // navigate.
                RecommendedReplacementsResult.ModalSheet(null)
            },
            events.ofType(RecommendedReplacementsEvent.ContinueFlow::class.java).flatMap { event ->
                event.eventData?.let { trackButtonTap(it) }
                // Two results in order: the sheet is cleared first, and then the continue-flow
                // navigation effect follows.
                Observable.just(
                    RecommendedReplacementsResult.ModalSheet(null),
                    RecommendedReplacementsResult.Effect(
                        RecommendedReplacementsEffect.ForwardFlowNavigationEvent(
                            NavigationEvent.ContinueFlow(event.itemIdentifier, flowType, event.fromScreen)
                        )
                    )
                )
            },
            events.ofType(RecommendedReplacementsEvent.RatingProtectionLearnMoreClick::class.java).map {
                // The sheet's dismiss action sends DismissSheet, which comes back here as
                // ModalSheet(null).
                RecommendedReplacementsResult.ModalSheet(
                    ratingProtectionSheetDelegate { processInput(RecommendedReplacementsEvent.DismissSheet()) }
                )
            },
            events.ofType(RecommendedReplacementsEvent.DismissSheet::class.java).map {
                // A null delegate clears the sheet from uiState.
                RecommendedReplacementsResult.ModalSheet(null)
            },
            events.ofType(RecommendedReplacementsEvent.DismissError::class.java).map {
                // A null throwable clears errorContent in the reducer.
                RecommendedReplacementsResult.Error(null)
            },
            events.ofType(RecommendedReplacementsEvent.ScreenClosed::class.java).switchMap {
                // Only the current state is read, through take(1); with switchMap, a later
                // ScreenClosed replaces a read still pending.
                viewState.take(1).flatMap { state ->
                    // A screen that never loaded has no analytics data and reports no disappear.
                    state.analyticsData?.let {
                        // analyticsData is set only by a ScreenLoad result, so this runs only
                        // after content has loaded.
                        unfoundFlowCoreAnalytics.trackScreenDisappear(analyticsItemIdentifier(), it.analyticsEventName)
                    }
                    // Closing the screen is tracking only and produces no result.
                    Observable.empty<RecommendedReplacementsResult>()
                }
            },
        )
    }

    /**
     * Both button kinds report their buttonEventName under the same analytics identifier.
     */
    private fun trackButtonTap(eventData: ButtonEventData) {
        // Because when is used as a value, it has to cover every ButtonEventData type to compile.
        val name = when (eventData) {
            is ButtonEventData.SheetButtonEventData -> eventData.buttonEventName
            is ButtonEventData.FooterButtonEventData -> eventData.buttonEventName
        }
        unfoundFlowCoreAnalytics.trackButtonTap(analyticsItemIdentifier(), name)
    }

    /**
     * A Throwable is wrapped as an Error result, which the reducer shows as error content with
     * loading stopped.
     */
    override fun errorResult(t: Throwable): RecommendedReplacementsResult = RecommendedReplacementsResult.Error(t)

    /**
     * Only Effect results are passed on as effects.
     */
    override fun resultsToEffects(results: Observable<RecommendedReplacementsResult>): Observable<out RecommendedReplacementsEffect> {
        return results.ofType(RecommendedReplacementsResult.Effect::class.java).map { it.effect }
    }

    /**
     * Effect results leave the state unchanged; each other result changes only its own fields.
     */
    override fun updateStateWithResult(
        state: RecommendedReplacementsState,
        result: RecommendedReplacementsResult
    ): RecommendedReplacementsState = when (result) {
        is RecommendedReplacementsResult.ScreenLoad -> state.copy(
            uiState = state.uiState.copy(isLoading = false, content = result.uiContent, errorContent = null),
            analyticsData = result.analyticsData
        )
        is RecommendedReplacementsResult.Error -> state.copy(
            uiState = state.uiState.copy(
                isLoading = false,
                errorContent = result.throwable?.toErrorSpec {
                    // Dismissing sends DismissError, which comes back as Error(null) and clears
                    // this content.
                    processInput(RecommendedReplacementsEvent.DismissError())
                }
            )
        )
        is RecommendedReplacementsResult.ModalSheet -> state.copy(
            uiState = state.uiState.copy(sheetDelegate = result.sheetDelegate)
        )
        is RecommendedReplacementsResult.Effect -> state
    }
}
