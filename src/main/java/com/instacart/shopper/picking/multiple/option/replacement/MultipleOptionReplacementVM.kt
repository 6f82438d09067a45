/*
 * This view model builds a screen offering specific replacement items for one order item, and it
 * tracks that screen in analytics. A ScreenLoad event combines the order item's compliance flow
 * with the pick-to-light view state. Together they yield display content whose row and footer
 * clicks feed events back into this same view model's input. Navigate events are tracked by type
 * and then forwarded as effects, and ScreenClosed reads the latest state once to record the
 * screen's disappearance. The reducer stores the loaded content and analytics data, and it sets or
 * clears an error spec; dismissing that spec re-enters the pipeline as a DismissError event.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.shopper.picking.flows.navigation.core.MultipleOptionReplacementFlowMapper
import com.instacart.shopper.dao.picking.ComplianceFlow
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.MultipleOptionReplacementFlow
import com.instacart.shopper.dao.picking.ComplianceFlowType
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightVM
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.ui.components.toCompactItemSpec
import com.instacart.shopper.picking.utils.toButtonSpec
import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowAction
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowCoreAnalyticsImpl
import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowItem
import com.instacart.shopper.unfound.flow.analytics.trackUnfoundFlowAction
import com.telvaren.mvi.ISViewModelFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named

/**
 * Batch, delivery and order item ids identify the item for both navigation and analytics; flowType
 * is passed into the flow mapper and every navigation event built here.
 */
class MultipleOptionReplacementVM(
    private val batchIdObj: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    private val flowType: FlowType,
    private val pickingFlowRepo: PickingFlowRepoImpl,
    private val transformer: MultipleOptionReplacementTransformerImpl,
    private val pickToLightVmFactory: ISViewModelFactory<PickToLightVM>,
    private val unfoundFlowCoreAnalytics: UnfoundFlowCoreAnalyticsImpl,
) : MviVM<MviEvent, MviResult, MultipleOptionReplacementState, MviEffect>(MultipleOptionReplacementState()) {
    /**
     * Created on first access and then reused, so every ScreenLoad and every pick-to-light row
     * click share one PickToLightVM.
     */
    private val pickToLightVM: PickToLightVM
            by lazy { pickToLightVmFactory.create(PickToLightVM::class.java) }

    /**
     * Used by the load, select and button-tap tracking calls; ScreenClosed builds an identical
     * identifier inline from the same three ids.
     */
    fun createAnalyticsItemIdentifier() = AnalyticsItemIdentifier(
        batchId = batchIdObj.value,
        orderDeliveryId = deliveryId,
        shopperOrderItemId = orderItemId
    )

    /**
     * Stream errors become Error results with the throwable, which the reducer turns into an error
     * spec.
     */
    override fun errorResult(throwable: Throwable): MviResult = MultipleOptionReplacementResult.Error(throwable)

    /**
     * Four independent event streams are merged into one result stream, so their results
     * interleave in arrival order.
     */
    override fun eventToResults(sharedEvents: Observable<MviEvent>): Observable<out MviResult> {
        return Observable.mergeArray(
            sharedEvents.ofType(MultipleOptionReplacementEvent.ScreenLoad::class.java)
                .switchMap {
                    // This is declared inside switchMap, so each ScreenLoad gets a fresh flag,
                    // shared by every emission of that load's combineLatest.
                    var screenAppearTracked = false
                    // combineLatest waits until both sources have emitted once. After that it
                    // rebuilds content whenever either emits, so each new pick-to-light state
                    // produces a new ScreenLoad result with the same mapped flow.
                    Observable.combineLatest(
                        pickingFlowRepo.complianceFlowRepo.getComplianceFlow(
                            orderItemId = orderItemId,
                            type = ComplianceFlowType.MULTIPLE_OPTION_REPLACEMENT,
                        ).map { flow -> MultipleOptionReplacementFlowMapper(orderItemId, flowType).apply(flow as ComplianceFlow) }
                            .toSingle().toObservable(),
                        pickToLightVM.viewState.defaultIfEmpty(
                            PickToLightViewState()
                        ).onErrorReturnItem(PickToLightViewState()),
                        BiFunction { flow: MultipleOptionReplacementFlow, p2lState: PickToLightViewState ->
                            val navigationItemIdentifier = ItemIdentifier(
                                batchId = batchIdObj.value,
                                deliveryId = deliveryId,
                                orderItemId = orderItemId,
                            )

                            // Row icon events go to the pick-to-light view model rather than
                            // through this one's event stream.
                            val onPickToLightInput = { event: PickToLightEvent ->
                                pickToLightVM.processInput(
                                    event
                                )
                            }
                            // Click actions capture this lambda, so a tap re-enters eventToResults
                            // as a MultipleOptionReplacementEvent.
                            val onInput = { event: MultipleOptionReplacementEvent ->
                                processInput(
                                    event
                                )
                            }

                            // Title and description stay null when the flow lacks them, and
                            // specific items without an itemRow are dropped from the list.
                            val content = Content(
                                title = flow.title?.toAttributedTextSpec(
                                    style = TextStyleSpec.Title,
                                    color = ColorSpec.SystemGrayscale80
                                ),
                                description = flow.description?.toAttributedTextSpec(
                                    style = TextStyleSpec.BodyRegular,
                                    color = ColorSpec.SystemGrayscale60
                                ),
                                specificReplacementItems = flow.specificReplacementItems.mapNotNull { specificItem ->
                                    specificItem.itemRow?.let { itemRow ->
                                        itemRow.toCompactItemSpec(
                                            transformer = transformer.idsTransformer,
                                            iconState = p2lState,
                                            eventListener = onPickToLightInput,
                                            onAddItemClick = ItemSelectAction(
                                                onInput,
                                                itemRow,
                                                navigationItemIdentifier,
                                                flowType,
                                                flow.analyticsEventName
                                            )
                                        )
                                    }
                                },
                                footerButton = flow.lookForDifferentOptionsFooter?.let { footer ->
                                    val navigationEvent =
                                        NavigationEvent.NavigateToSelectReplacementOptions(navigationItemIdentifier, flowType)
                                    // The footer button exists only when the flow supplies
                                    // lookForDifferentOptionsFooter. Its click sends a Navigate
                                    // event that is tracked as a button tap and forwarded, using
                                    // the footer's own analytics name.
                                    footer.toButtonSpec(
                                        isEnabled = true,
                                        onClick = FooterButtonClickAction(
                                            events = onInput,
                                            clickEvent =
                                            MultipleOptionReplacementEvent.Navigate(
                                                navigationEvent = navigationEvent,
                                                eventName = footer.analyticsEventName
                                            )
                                        )
                                    )
                                }
                            )

                            // Only items with both a row and an item are reported. For example,
                            // three specific items where one has no itemRow give two
                            // UnfoundFlowItems.
                            val items = flow.specificReplacementItems.mapNotNull { it.itemRow?.item }
                                .map { UnfoundFlowItem(itemId = it.id, productId = it.productId) }
                            // Screen appear is recorded once per ScreenLoad, not on each
                            // pick-to-light state change.
                            if (!screenAppearTracked) {
                                // The flag is set before tracking, so later combined emissions for
                                // this load skip the screen-appear call.
                                screenAppearTracked = true
                                unfoundFlowCoreAnalytics.trackScreenAppear(
                                    itemId = createAnalyticsItemIdentifier(),
                                    location = flow.analyticsEventName,
                                    items = items
                                )
                            }

                            // Each combined emission becomes one ScreenLoad result. The analytics
                            // name stored here is what ScreenClosed later reads back from state.
                            MultipleOptionReplacementResult.ScreenLoad(
                                content = content,
                                analyticsData = AnalyticsData(analyticsEventName = flow.analyticsEventName)
                            )
                        }
                    )
                },
            sharedEvents.ofType(MultipleOptionReplacementEvent.DismissError::class.java)
                .map { MultipleOptionReplacementResult.Error(null) },

            sharedEvents.ofType(MultipleOptionReplacementEvent.Navigate::class.java)
                .map {
                    // Both values are read before branching because tracking uses eventName while
                    // the effect forwards the whole navigation event.
                    val navigationEvent = it.navigationEvent
                    val eventName = it.eventName

                    // Only two navigation types are tracked; any other type is still forwarded
                    // below without analytics.
                    when (navigationEvent) {
                        is NavigationEvent.ItemSelected -> {
                            // The selected replacement is reported as a single-item list under
                            // SELECT_ITEM.
                            val replacementItem = navigationEvent.selectionData.selectedItem
                            unfoundFlowCoreAnalytics.analyticsApi.trackUnfoundFlowAction(
                                itemId = createAnalyticsItemIdentifier(),
                                location = eventName,
                                action = UnfoundFlowAction.SELECT_ITEM,
                                items = listOf(
                                    UnfoundFlowItem(
                                        itemId = replacementItem.id,
                                        productId = replacementItem.productId
                                    )
                                )
                            )
                        }

                        is NavigationEvent.NavigateToSelectReplacementOptions -> {
                            // This records the footer tap at the location given by the footer's
                            // analytics name.
                            unfoundFlowCoreAnalytics.trackButtonTap(
                                itemId = createAnalyticsItemIdentifier(),
                                location = eventName
                            )
                        }
                        else -> {}
                    }

                    // Every Navigate event produces this effect regardless of its type; the
                    // reducer returns the state unchanged for it.
                    MultipleOptionReplacementResult.Effect(
                        MultipleOptionReplacementEffect.ForwardFlowNavigationEvent(it.navigationEvent)
                    )
                },

            sharedEvents.ofType(MultipleOptionReplacementEvent.ScreenClosed::class.java)
                .switchMap {
                    // take(1) reads the current state once instead of following later state
                    // changes. switchMap also drops a pending read if ScreenClosed repeats.
                    viewState.take(1)
                        .flatMap { state ->
                            state.analyticsData?.let {
                                // This is tracked only when analyticsData is set, which happens
                                // once a ScreenLoad result has been reduced. Closing before the
                                // first load finishes records nothing.
                                unfoundFlowCoreAnalytics.trackScreenDisappear(
                                    itemId = AnalyticsItemIdentifier(
                                        batchIdObj.value,
                                        deliveryId,
                                        orderItemId
                                    ),
                                    location = it.analyticsEventName
                                )
                            }
                            // This stream exists only for the tracking side effect and contributes
                            // no result to state.
                            Observable.empty<MultipleOptionReplacementResult>()
                        }
                }
        )
    }

    /**
     * Of the result types, only Effect carries an effect; ScreenLoad and Error only change state.
     */
    override fun resultsToEffects(sharedResults: Observable<MviResult>): Observable<out MviEffect> {
        return Observable.mergeArray(
            sharedResults.ofType(MultipleOptionReplacementResult.Effect::class.java).map { it.effect }
        )
    }

    /**
     * Pure state reduction: each branch returns a copy of the state or the state itself.
     */
    override fun updateStateWithResult(state: MultipleOptionReplacementState, result: MviResult): MultipleOptionReplacementState = with(state) {
        // Every result is cast to MultipleOptionReplacementResult, and the when covers its
        // ScreenLoad, Effect and Error cases.
        when (val replacementResult = result as MultipleOptionReplacementResult) {
            is MultipleOptionReplacementResult.ScreenLoad -> copy(
                isLoading = false,
                content = replacementResult.content,
                analyticsData = replacementResult.analyticsData
            )

            is MultipleOptionReplacementResult.Effect -> this

            is MultipleOptionReplacementResult.Error -> copy(
                isLoading = false,
                errorContentSpec = replacementResult.throwable?.toErrorSpec {
                    // Dismissing the error emits DismissError, which yields Error(null). Its null
                    // throwable sets errorContentSpec to null, clearing the error while isLoading
                    // stays false.
                    processInput(MultipleOptionReplacementEvent.DismissError())
                }
            )
        }
    }
}
