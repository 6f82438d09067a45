/*
 * Drives the refund screen for one order item as an MVI view model: events become results, results
 * fold into state, and Effect results also go out as one-shot effects. On screen load it fetches
 * the refund flow config from the compliance repo or the order-items repo, depending on the flow
 * source. It combines that config with the pick-to-light view model's state to build UI content
 * with up to two footer buttons. Tap, close and load events report analytics keyed by batch,
 * delivery and order item ids. Error and modal-sheet state is cleared by feeding dismiss events
 * back through processInput.
 */
package com.instacart.shopper.picking.refund.order.item

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.dao.picking.ComplianceFlow
import com.instacart.shopper.dao.picking.ComplianceFlowType
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.RefundFromComplianceMapper
import com.instacart.shopper.picking.flows.navigation.core.RefundFromSequenceMapper
import com.instacart.shopper.picking.flows.navigation.core.orThrowIfNotFound
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.ui.components.createRatingProtectionTextSpec
import com.instacart.shopper.picking.ui.components.ratingProtectionSheetDelegate
import com.instacart.shopper.picking.ui.components.toCompactItemSpec
import com.instacart.shopper.picking.ui.components.toPickingItemWarningMessageSpec
import com.instacart.shopper.picking.utils.toButtonSpec
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.telvaren.mvi.ISViewModelFactory

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

import javax.inject.Inject
import javax.inject.Named

/**
 * The injected ids identify the item being refunded. flowSource picks which repo supplies the
 * config, and flowType is passed on to the mappers and the button callbacks. The view model starts
 * from a default RefundOrderItemState.
 */
class RefundOrderItemVM @Inject constructor(
    private val batchIdObj: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val originalOrderItemId: Long,
    private val flowSource: FlowSource,
    private val flowType: FlowType,
    private val pickingFlowRepo: PickingFlowRepoImpl,
    transformerFactory: RefundOrderItemTransformer.Factory,
    private val pickToLightVmFactory: ISViewModelFactory<PickToLightVM>,
    private val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl,
) : MviVM<RefundOrderItemEvent, RefundOrderItemResult, RefundOrderItemState, RefundOrderItemEffect>(
    RefundOrderItemState()
) {

    /**
     * The bound reference on the next line evaluates this property while the view model is being
     * built, so the lazy value is in fact created at construction.
     */
    private val pickToLightVM by lazy { pickToLightVmFactory.create(PickToLightVM::class.java) }

    /**
     * The transformer gets both this view model's processInput and the pick-to-light view model's
     * processInput, so the callbacks it builds can send events to either one.
     */
    private val transformer = transformerFactory.create(::processInput, pickToLightVM::processInput)

    /**
     * Every analytics call uses this same batch, delivery and order item triple.
     */
    private fun createAnalyticsItemIdentifier() : AnalyticsItemIdentifier {
        return AnalyticsItemIdentifier(batchIdObj.value, deliveryId, originalOrderItemId)
    }

    /**
     * The reducer turns this result into an error spec while keeping the current content.
     */
    override fun errorResult(e: Throwable): RefundOrderItemResult {
        return RefundOrderItemResult.Error(e)
    }

    /**
     * Merges one stream per event type. Each stream maps its events to results, or emits none at
     * all.
     */
    override fun eventToResults(events: Observable<RefundOrderItemEvent>): Observable<RefundOrderItemResult> {
        return Observable.mergeArray(
            events.ofType<RefundOrderItemEvent.ScreenLoad>().switchMap {
                // This when is used as an expression and has no else branch, so these two branches
                // cover every FlowSource.
                val observable = when (flowSource) {
                    is FlowSource.Compliance -> {
                        // Fetches the refund compliance flow, casts it to ComplianceFlow and maps
                        // it into the screen's flow config.
                        pickingFlowRepo.complianceFlowRepo
                            .getComplianceFlow(originalOrderItemId, ComplianceFlowType.REFUND)
                            .map { it as ComplianceFlow }
                            .map(RefundFromComplianceMapper(originalOrderItemId, flowType, flowSource))
                            .toSingle()
                    }
                    is FlowSource.Sequence -> {
                        // orThrowIfNotFound turns a missing order item into an error tagged with
                        // the item id and the operation name.
                        pickingFlowRepo.orderItemsRepoApi.orderItemMaybe(originalOrderItemId)
                            .orThrowIfNotFound(originalOrderItemId, "get refund item config")
                            .map(RefundFromSequenceMapper(flowType, pickingFlowRepo, flowSource, originalOrderItemId))
                            .toSingle()
                    }
                }
                // Falls back to an empty pick-to-light state when none is available
                val defaultP2lState = PickToLightViewState()
                // onErrorReturnItem also swaps a pick-to-light error for the default state, so
                // combineLatest still receives a value from this source and the screen can render.
                val p2lState = pickToLightVM.viewState.defaultIfEmpty(defaultP2lState).onErrorReturnItem(defaultP2lState)
                // This is a plain local captured by the combiner, so it is shared by every
                // combination within one load.
                var screenAppearTracked = false
                // The config emits once, but every new pick-to-light state runs this combiner
                // again. For example, a config followed by three pick-to-light updates yields
                // three ScreenLoad results and one screen-appear event.
                Observable.combineLatest(observable.toObservable(), p2lState) { flow, p2lState ->
                        val identifier = ItemIdentifier(
                            batchId = batchIdObj.value,
                            deliveryId = deliveryId,
                            orderItemId = originalOrderItemId
                        )

                        // The cast reaches errorLogger, idsTransformer, pickToLightEvents and the
                        // callback builders used below.
                        val transformerImpl =
                            transformer as RefundOrderItemTransformerImpl
                        // Only the first two buttons are kept. With three buttons, the third is
                        // dropped, and the log call repeats each time the combiner runs.
                        val buttons = flow.footerButtons
                            .also {
                                if (it.size > 2) {
                                    transformerImpl.errorLogger.log(
                                        5,
                                        orderItemId = originalOrderItemId,
                                        batchId = batchIdObj.value,
                                        deliveryId = deliveryId,
                                        "Refund flow has more than 2 buttons",
                                    )
                                }
                            }
                            .take(2)
                            .map {
                                // Each button's click is handed to the transformer together with
                                // the button, the item identifier, the flow and its source and
                                // type.
                                it.toButtonSpec(true) {
                                    transformerImpl.toButtonSpecCallback(
                                        button = it,
                                        identifier = identifier,
                                        item = flow,
                                        flowSource = flowSource,
                                        flowType = flowType,
                                    )
                                }
                            }
                        // A null itemRow or footerWarningMessage leaves that spec null. With a
                        // single button, secondButton is null.
                        val content = RefundOrderItemUiContent(
                            title = flow.title.toTextSpec(),
                            description = flow.description.toTextSpec(),
                            itemSpec = flow.itemRow?.toCompactItemSpec(
                                transformerImpl.idsTransformer,
                                p2lState,
                                transformerImpl.pickToLightEvents,
                                null
                            ),
                            ratingProtectionTextSpec = createRatingProtectionTextSpec(
                                transformerImpl.transformCallback(),
                                flow.ratingProtectionEnabled,
                            ),
                            footerWarningMessageSpec = flow.footerWarningMessage?.toPickingItemWarningMessageSpec(
                                transformerImpl.idsTransformer
                            ),
                            firstButton = buttons.getOrNull(0),
                            secondButton = buttons.getOrNull(1),
                        )
                        // Screen-appear is tracked on the first combination only, once per load.
                        if (!screenAppearTracked) {
                            // The flag is set before tracking, so later pick-to-light updates in
                            // this load skip the screen-appear event.
                            screenAppearTracked = true
                            unfoundFlowCoreAnalytics
                                .trackScreenAppear(
                                    createAnalyticsItemIdentifier(),
                                    flow.analyticsEventName,
                                    null
                                )
                        }
                        // The analytics event name stored here in state is what ScreenClosed later
                        // reads.
                        RefundOrderItemResult.ScreenLoad(
                            uiContent = content,
                            analyticsData = AnalyticsData(
                                analyticsEventName = flow.analyticsEventName,
                            ),
                        ) as RefundOrderItemResult
                    }
            },
            events.ofType<RefundOrderItemEvent.DismissError>()
                .map { RefundOrderItemResult.Error(null) },
            events.ofType<RefundOrderItemEvent.ButtonClickBack>()
                .map {
                    // The back tap is tracked before the CloseScreen effect is emitted.
                    unfoundFlowCoreAnalytics.trackButtonTap(createAnalyticsItemIdentifier(), it.buttonEventName)
                    RefundOrderItemResult.Effect(RefundOrderItemEffect.CloseScreen) as RefundOrderItemResult
                },
            events.ofType<RefundOrderItemEvent.NavigateButtonClick>()
                .map {
                    unfoundFlowCoreAnalytics.trackButtonTap(createAnalyticsItemIdentifier(), it.buttonEventName)
                    // Passes the event's navigationEvent through unchanged as an effect.
                    RefundOrderItemResult.Effect(RefundOrderItemEffect.ForwardFlowNavigationEvent(it.navigationEvent)) as RefundOrderItemResult
                },
            events.ofType<RefundOrderItemEvent.ScreenClosed>()
                .switchMap {
                    // Reads the current state once. Screen-disappear is tracked only if a
                    // ScreenLoad has already stored analyticsData.
                    viewState
                        .take(1)
                        .flatMap { viewState ->
                            viewState.analyticsData?.let {
                                unfoundFlowCoreAnalytics.trackScreenDisappear(createAnalyticsItemIdentifier(), it.analyticsEventName)
                            }
                            // Emits no result, so closing the screen leaves state unchanged.
                            Observable.empty<RefundOrderItemResult>()
                        }
                },
            events.ofType<RefundOrderItemEvent.RatingProtectionLearnMoreClick>()
                .map {
                    // Opens the rating-protection sheet. Its learn-more callback sends
                    // DismissModal, which clears the sheet again.
                    RefundOrderItemResult.ModalSheet(
                        sheetDelegate = ratingProtectionSheetDelegate(
                            onLearnMoreClick = {
                                processInput(RefundOrderItemEvent.DismissModal())
                            }
                        )
                    ) as RefundOrderItemResult
                },
            events.ofType<RefundOrderItemEvent.DismissModal>()
                .map {
                    // A null delegate removes the sheet from the UI state.
                    RefundOrderItemResult.ModalSheet(sheetDelegate = null) as RefundOrderItemResult
                },
        )
    }

    /**
     * Only Effect results become effects. All other results only change state.
     */
    override fun resultsToEffects(results: Observable<RefundOrderItemResult>): Observable<RefundOrderItemEffect> {
        return Observable.mergeArray(
            results.ofType<RefundOrderItemResult.Effect>().map { it.effect },
        )
    }

    /**
     * Each branch builds the next state from the previous state and one result.
     */
    override fun updateStateWithResult(
        state: RefundOrderItemState,
        result: RefundOrderItemResult
    ): RefundOrderItemState {
        return when (result) {
            is RefundOrderItemResult.ScreenLoad -> {
                // A successful load replaces the content, clears loading and any error, and stores
                // the analytics data for ScreenClosed.
                RefundOrderItemState(
                    uiState = state.uiState.copy(
                        isLoading = false,
                        uiContent = result.uiContent,
                        errorContentSpec = null,
                    ),
                    analyticsData = result.analyticsData,
                )
            }
            is RefundOrderItemResult.Error -> {
                // A null throwable, as sent by DismissError, makes the safe call yield null and
                // clears the error spec. A real error builds a spec whose primary action
                // dispatches DismissError.
                RefundOrderItemState(
                    uiState = state.uiState.copy(
                        isLoading = false,
                        errorContentSpec = result.throwable?.toErrorSpec(
                            onPrimaryAction = { processInput(RefundOrderItemEvent.DismissError()) }
                        )
                    ),
                    analyticsData = state.analyticsData,
                )
            }
            is RefundOrderItemResult.ModalSheet -> {
                // Only the sheet delegate changes; content and error are kept.
                RefundOrderItemState(
                    uiState = state.uiState.copy(
                        sheetDelegate = result.sheetDelegate
                    ),
                    analyticsData = state.analyticsData,
                )
            }
            is RefundOrderItemResult.Effect -> {
                // Effect results leave state as it is, since resultsToEffects delivers them
                // instead.
                state
            }
        }
    }
}
