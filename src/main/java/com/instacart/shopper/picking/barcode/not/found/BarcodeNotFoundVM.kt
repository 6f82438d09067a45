/*
 * Drives the screen shown when a scanned barcode does not match the item being picked. It turns
 * screen events into results, folds those results into state, and passes navigation effects on to
 * the screen. Screen load combines the flow's view with the picked item to build the content. A
 * force-mark tap asks the force-mark use case whether the item may be force-marked and picks a
 * route from the answer. Finishing force-mark forwards a continue-flow event built from the
 * scanner flow. Footer buttons and error dismissal feed new events back in through processInput.
 */
package com.instacart.shopper.picking.barcode.not.found

import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.estimatedPriceAndWeightPerUnit
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.MultiScanFlowRepoImpl
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowScreen
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationResult
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseFactory
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec
import com.instacart.shopper.picking.ui.components.SubtitleSpec
import com.instacart.shopper.picking.ui.components.TitleSpec
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.PickedItemRepo
import com.instacart.shopper.picking.utils.toButtonSpec
import com.instacart.shopper.data.orderitem.ISItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

/**
 * The three named ids locate the item within its batch and delivery, and every repo call and
 * navigation object is built from them; state starts as a default BarcodeNotFoundState.
 */
class BarcodeNotFoundVM constructor(
    @Named("shopper_order_item_id")
    private val shopperOrderItemId: Long,
    @Named("batch_id")
    private val batchId: Long,
    @Named("order_delivery_id")
    private val deliveryId: Long,
    private val flowSource: FlowSource,
    private val flowType: FlowType,
    private val itemPickingType: ItemPickingType,
    private val multiScanFlowRepo: MultiScanFlowRepoImpl,
    private val pickedItemRepo: PickedItemRepo,
    private val transformer: BarcodeNotFoundTransformerImpl,
    private val forceMarkNavigationUseCaseFactory: ForceMarkNavigationUseCaseFactory,
    private val omega: OmegaStateTransitioner,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val clientMonitoring: ClientMonitoringApi
) : MviVM<BarcodeNotFoundEvent, BarcodeNotFoundResult, BarcodeNotFoundState, BarcodeNotFoundEffect>(BarcodeNotFoundState()) {

    /**
     * Each event type gets its own stream and the streams are merged. Where switchMap is used, a
     * repeated event drops the work still running for the previous one of that type.
     */
    override fun eventToResults(events: Observable<BarcodeNotFoundEvent>): Observable<BarcodeNotFoundResult> {
        return Observable.mergeArray(
            events.ofType(BarcodeNotFoundEvent.ScreenLoad::class.java)
                .switchMap {
                    // Counted only for MultiScan flows, once per ScreenLoad event, when the event
                    // arrives rather than when the load finishes.
                    if (flowType == FlowType.MultiScan) {
                        clientMonitoring.increment("multi_scan.barcode.not_found", null)
                    }
                    // Zip emits once both sources have succeeded, so the content never shows the
                    // flow without the picked-item lookup, or the other way round.
                    Single.zip(
                        multiScanFlowRepo.barcodeNotFoundFlow(shopperOrderItemId, flowType, flowSource),
                        pickedItemRepo.pickedItem(),
                        { flow, item ->
                            val pickedItem: ISItem? = item
                            // The view may be null; then title and subtitle stay null and
                            // footerButtons falls back to an empty list through orEmpty.
                            val view = flow.view
                            // itemSpec is null when no item has been picked. Each footer button's
                            // click goes through transformer.toEvent and processInput, so it
                            // re-enters eventToResults as an ordinary event.
                            val content = BarcodeNotFoundContent(
                                title = view?.title?.toTextSpec(),
                                subTitle = view?.subtitle?.toTextSpec(),
                                itemSpec = pickedItem?.let { picked ->
                                    ItemAlternativeSpec.Compact(
                                        title = TitleSpec(picked.displayName.toTextSpec(), TextStyleSpec.BodyRegular),
                                        subtitle = SubtitleSpec(
                                            picked.estimatedPriceAndWeightPerUnit(transformer.currencyUtil, true),
                                            TextStyleSpec.BodyRegular
                                        ),
                                        image = NetworkImage(
                                            url = picked.imageUrl,
                                            contentDescription = picked.displayName.toTextSpec(),
                                            placeholder = ItemPlaceholderSpec(),
                                            contentScale = ContentScale.Fit
                                        )
                                    )
                                },
                                footerButtons = view?.footer?.map { button ->
                                    button.toButtonSpec(
                                        isEnabled = true,
                                        onClick = { processInput(transformer.toEvent(button)) }
                                    )
                                }.orEmpty()
                            )
                            // The whole screen content travels in one result; the reducer swaps it
                            // in at once.
                            BarcodeNotFoundResult.ScreenLoad(content)
                        }
                    ).toObservable()
                },
            events.ofType(BarcodeNotFoundEvent.DismissError::class.java)
                .map { BarcodeNotFoundResult.Error(throwable = null) },
            events.ofType(BarcodeNotFoundEvent.ForceMarkClick::class.java)
                .switchMap {
                    // Same metric rule as screen load, with the force-mark counter.
                    if (flowType == FlowType.MultiScan) {
                        clientMonitoring.increment("multi_scan.force_mark", null)
                    }
                    // The order item is read as a Maybe. If it is empty, the RxJava 3 chain
                    // completes without a value, no navigation effect is emitted and the tap has
                    // no visible result.
                    orderItemsRepo.orderItemMaybe(shopperOrderItemId)
                        .flatMapSingle { orderItem ->
                            forceMarkNavigationUseCaseFactory.create(omega).startForcemark(
                                batchId = batchId,
                                deliveryId = deliveryId,
                                orderItemId = shopperOrderItemId,
                                item = orderItem.item,
                                itemPickingType = itemPickingType,
                                flowType = flowType,
                                flowSource = flowSource
                            )
                        }
                        .flatMapObservable { result ->
                            when (result) {
                                is ForceMarkNavigationResult.Allowed -> {
                                    // Allowed always carries a route; the flag only decides
                                    // whether the screen must open it expecting a result back, for
                                    // example so that FinishForceMark can follow.
                                    if (result.shouldStartWithActivityResult) {
                                        Observable.just(
                                            BarcodeNotFoundResult.Effect(
                                                BarcodeNotFoundEffect.NavigateToRouteWithResult(
                                                    route = result.route
                                                )
                                            )
                                        )
                                    } else {
                                        Observable.just(
                                            BarcodeNotFoundResult.Effect(
                                                BarcodeNotFoundEffect.NavigateToRoute(route = result.route)
                                            )
                                        )
                                    }
                                }
                                is ForceMarkNavigationResult.NotAllowed -> {
                                    // A refusal becomes an effect only; state is untouched, so the
                                    // screen content stays as it is.
                                    Observable.just(
                                        BarcodeNotFoundResult.Effect(
                                            BarcodeNotFoundEffect.ForceMarkNotAllowed
                                        )
                                    )
                                }
                            }
                        }
                },
            events.ofType(BarcodeNotFoundEvent.BackClick::class.java).map { BarcodeNotFoundResult.Effect(BarcodeNotFoundEffect.CloseScreen) },
            events.ofType(BarcodeNotFoundEvent.FinishForceMark::class.java).switchMap {
                // The scanner flow for the same item is fetched so the next step can resume at the
                // item-scan screen.
                multiScanFlowRepo.scannerFlow(shopperOrderItemId, flowType, flowSource)
                    .map { screenFlow ->
                        val itemIdentifier = ItemIdentifier(
                            batchId = batchId,
                            deliveryId = deliveryId,
                            orderItemId = shopperOrderItemId
                        )
                        // The scan screen is passed as fromScreen, so the navigator continues the
                        // flow as if leaving the scanner rather than this screen.
                        val scanScreen = PickingFlowScreen.RouteScreen.ItemScan(
                            itemIdentifier = itemIdentifier,
                            flow = screenFlow,
                            flowSource = flowSource,
                            flowType = flowType
                        )

                        // The navigation event is wrapped in an effect and forwarded unchanged to
                        // the flow navigator.
                        BarcodeNotFoundResult.Effect(
                            BarcodeNotFoundEffect.ForwardFlowNavigationEvent(
                                NavigationEvent.ContinueFlow(
                                    itemIdentifier = itemIdentifier,
                                    flowType = flowType,
                                    fromScreen = scanScreen
                                )
                            )
                        )
                    }
                    .toObservable()
            }
        )
    }

    /**
     * Maps any throwable to an Error result, which the reducer shows as error content in place of
     * the screen.
     */
    override fun errorResult(throwable: Throwable): BarcodeNotFoundResult = BarcodeNotFoundResult.Error(throwable)

    /**
     * Pure reducer over the three result kinds. Only ScreenLoad and Error change state.
     */
    override fun updateStateWithResult(
        state: BarcodeNotFoundState,
        result: BarcodeNotFoundResult
    ): BarcodeNotFoundState {
        return when (result) {
            is BarcodeNotFoundResult.ScreenLoad -> {
                // A successful load ends loading and clears any earlier error, so a retried load
                // replaces the error view.
                state.copy(
                    isLoading = false,
                    content = result.content,
                    errorContentSpec = null
                )
            }
            is BarcodeNotFoundResult.Effect -> {
                // Effects don't change the state
                state
            }
            is BarcodeNotFoundResult.Error -> {
                // Error always drops the content. Trace: a failure gives Error(t), a spec is built
                // and shown; dismissing sends DismissError, which maps to Error(null), so
                // errorContentSpec becomes null while content stays null and isLoading stays
                // false.
                state.copy(
                    isLoading = false,
                    content = null,
                    errorContentSpec = result.throwable?.toErrorSpec {
                        // Dismissal loops back through processInput rather than editing state
                        // here, so the reducer stays the only place state changes.
                        processInput(BarcodeNotFoundEvent.DismissError)
                    }
                )
            }
        }
    }

    /**
     * Only Effect results become effects; ScreenLoad and Error never reach the screen as effects.
     */
    override fun resultsToEffects(results: Observable<BarcodeNotFoundResult>): Observable<BarcodeNotFoundEffect> {
        return results.ofType(BarcodeNotFoundResult.Effect::class.java)
            .map { it.effect }
    }
}
