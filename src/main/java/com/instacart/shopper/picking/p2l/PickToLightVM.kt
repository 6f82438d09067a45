/*
 * Runs the pick-to-light screen as an RxJava MVI view model: screen events come in, are turned
 * into result objects, and those results are folded into a PickToLightViewState or passed on as
 * one-shot effects. A ScreenLoad reads the picking meta and the completed-orientation flags and
 * emits UpdateViewState, which sets isPickToLightAvailable and the warehouse, batch, automation
 * and delivery fields. Four repository streams (tooltip product, available products, label states
 * and flashing errors) wait for that flag before they are subscribed. Click, auto-flash and
 * found/refunded events read the latest view state, again gated on the flag and a warehouse
 * location, and then call repository flash or stop operations that produce no results of their
 * own.
 */
package com.instacart.shopper.picking.p2l

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.data.orderitem.PickToLightIconState
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_pick_to_lightpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStatePicking.MetaPicking
import com.instacart.shopper.omega.state.PickToLightAutomation
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.orientation.Orientations
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.p2l.PickToLightEffect.ShowGeneralErrorToast
import com.instacart.shopper.picking.p2l.PickToLightEffect.ShowOrientation
import com.instacart.shopper.picking.p2l.PickToLightEvent.AutoFlashItemDetail
import com.instacart.shopper.picking.p2l.PickToLightEvent.AutoFlashReplacementOptions
import com.instacart.shopper.picking.p2l.PickToLightEvent.ItemFoundOrRefunded
import com.instacart.shopper.picking.p2l.PickToLightEvent.MarkOrientationCompleted
import com.instacart.shopper.picking.p2l.PickToLightEvent.OrderItemLoaded
import com.instacart.shopper.picking.p2l.PickToLightEvent.PickToLightClick
import com.instacart.shopper.picking.p2l.PickToLightEvent.ScreenLoad
import com.instacart.shopper.picking.p2l.PickToLightResult.Effect
import com.instacart.shopper.picking.p2l.PickToLightResult.Error
import com.instacart.shopper.picking.p2l.PickToLightResult.UpdateAvailableP2lProducts
import com.instacart.shopper.picking.p2l.PickToLightResult.UpdateOrientationCompleted
import com.instacart.shopper.picking.p2l.PickToLightResult.UpdatePickToLightState
import com.instacart.shopper.picking.p2l.PickToLightResult.UpdateProductToShowAfterPickedToolTip
import com.instacart.shopper.picking.p2l.PickToLightResult.UpdateViewState
import com.instacart.shopper.picking.utils.OrderItemAction
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Serves both as the MVI view model, starting from an empty PickToLightViewState, and as an RxJava
 * Consumer, so a view can subscribe it directly to its event stream.
 */
class PickToLightVM(
    private val repository: PickToLightRepository,
    private val omegaStateTransitioner: OmegaStateTransitioner,
    private val orientationCompletedApi: ISOrientationCompletedRepoApi,
    private val analytics: PickToLightAnalyticsImpl,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val trueTime: ISTrueTimeImpl,
) : MviVM<PickToLightEvent, PickToLightResult, PickToLightViewState, PickToLightEffect>(PickToLightViewState()), Consumer<PickToLightEvent> {

    /**
     * Forwards each event into the base class's input path, where eventToResults picks it up as
     * part of sharedEvents.
     */
    override fun accept(t: PickToLightEvent) {
        processInput(t)
    }

    /**
     * Every branch of the merge runs on its own, and results reach the reducer in whatever order
     * they are emitted. Branches that only drive repository Completables end in an empty
     * Observable, so they change no state.
     */
    override fun eventToResults(sharedEvents: Observable<PickToLightEvent>): Observable<PickToLightResult> {
        return Observable.mergeArray(
            // Observe which product should show the tooltip after being picked
            viewState
                .filter { it.isPickToLightAvailable }
                .take(1L)
                .flatMap {
                    // The first four branches stay idle until a reduced state has
                    // isPickToLightAvailable set, and only UpdateViewState from ScreenLoad sets
                    // it. take(1) subscribes to each repository stream once, no matter how many
                    // later states arrive. If pick-to-light is disabled, these streams are never
                    // subscribed.
                    repository.observeProductToShowAfterPickedTooltip()
                        .map { productId -> UpdateProductToShowAfterPickedToolTip(productId) }
                },

            // Collect available products on p2l screen the first time
            viewState
                .filter { it.isPickToLightAvailable }
                .take(1L)
                .flatMap {
                    // Each emission replaces p2lAvailableProducts in the state. The found/refunded
                    // and item-detail branches use that set to decide which products may be
                    // flashed.
                    repository.observeAvailableP2lProducts()
                        .map { p2lProducts -> UpdateAvailableP2lProducts(p2lProducts) }
                },

            // Observe device label state changes
            viewState
                .filter { it.isPickToLightAvailable }
                .take(1L)
                .flatMap {
                    // Each new label map replaces pickToLightStates, which PickToLightClick reads
                    // through iconState to choose between start and stop.
                    repository.observeFlashingLabels()
                        .map { labels -> UpdatePickToLightState(labels) }
                },

            // Observe device label flashing errors
            viewState
                .filter { it.isPickToLightAvailable }
                .take(1L)
                .flatMap {
                    // The content of the error is dropped: every emission turns into the same
                    // general error toast effect and leaves the state unchanged.
                    repository.observeFlashingErrorStream()
                        .map { Effect(ShowGeneralErrorToast()) }
                },

            sharedEvents.ofType(ScreenLoad::class.java)
                .switchMap {
                    // switchMap drops the work of an earlier ScreenLoad when a new one arrives.
                    // Each meta emission reruns the orientation lookup and emits a fresh
                    // UpdateViewState.
                    omegaStateTransitioner.meta(OmegaMeta::class)
                        .flatMap { meta: OmegaMeta ->
                            val pickingMeta = meta as? MetaPicking
                            // A meta that is not MetaPicking, or has pick-to-light turned off,
                            // yields nothing. isPickToLightAvailable then stays false, and every
                            // gated branch below never fires.
                            if (pickingMeta == null || !pickingMeta.pickToLightEnabled) {
                                Observable.empty()
                            } else {
                                // Looks up each education orientation id on its own. flatMap may
                                // finish them in any order, so the pairs are collected into a map
                                // keyed by id, and the order no longer matters.
                                Observable.fromIterable(Orientations.PICK_TO_LIGHT_EDUCATION_IDS)
                                    .flatMap {
                                        orientationCompletedApi.getCompletedOrientation(it)
                                            .map { bool -> Pair(it, bool) }
                                            .toObservable()
                                    }
                                    .toList()
                                    .map { pairs -> HashMap(pairs.toMap()) }
                                    .toObservable()
                                    .flatMap { orientationCompleted ->
                                        val responses = mutableListOf<PickToLightResult>()
                                        val batchId = pickingMeta.batchId()
                                        val p2lM3Education = pickingMeta.p2lM3Education
                                        val automation = pickingMeta.pickToLightAutomation
                                        val warehouseLocationId = pickingMeta.warehouseLocationId
                                        val orderDeliveryIds = pickingMeta.orderDeliveryIds
                                        // UpdateViewState is added first, so the reducer has the
                                        // new state before the orientation effect is emitted.
                                        responses.add(
                                            UpdateViewState(
                                                orientationCompleted,
                                                isPickToLightAvailable = true,
                                                warehouseLocationId,
                                                automation,
                                                batchId,
                                                orderDeliveryIds,
                                                p2lM3Education
                                            )
                                        )
                                        // The comparison with false means a missing key (null)
                                        // shows no popup. Only an id the API reported as not
                                        // completed shows it. For example, a map with the key set
                                        // to true or no key at all adds nothing, while false adds
                                        // the analytics event and ShowOrientation.
                                        if (orientationCompleted["p2l_popup_shopping_list_1"] == false) {
                                            // The analytics event needs a warehouse location id
                                            // and is skipped when it is null. The orientation
                                            // effect below is still added in that case.
                                            pickingMeta.warehouseLocationId?.let { warehouseLocationId ->
                                                val properties = mapOf(
                                                    "batch_id" to pickingMeta.batchId(),
                                                    "warehouse_location_id" to warehouseLocationId,
                                                    "event_version" to 1.0,
                                                )
                                                (analytics.analyticsApi as AnalyticsApi).track(
                                                    AnalyticsEvent("carrot_tags_shopper_esl_orientation_viewed", null, properties, 6)
                                                )
                                            }
                                            responses.add(Effect(ShowOrientation()))
                                        }
                                        // Emits the collected results in list order: first the
                                        // state update, then the optional effect.
                                        Observable.fromIterable(responses)
                                    }
                            }
                        }
                },

            sharedEvents.ofType(OrderItemLoaded::class.java)
                .switchMap {
                    // On each loaded order item, asks the repository which products can flash. It
                    // uses the screen details' deliveries and warehouse plus the current order
                    // items, when pick-to-light is enabled.
                    omegaStateTransitioner.meta(OmegaMeta::class)
                        .flatMap { meta: OmegaMeta ->
                            val pickingMeta = meta as? MetaPicking
                            if (pickingMeta != null && pickingMeta.pickToLightEnabled) {
                                omegaStateTransitioner.stateRpcData(
                                    GetScreenDetailsResponse::class,
                                    false,
                                )
                                    .flatMapCompletable {
                                        // Every emission of the order items stream triggers
                                        // another getFlashEnabledProducts call. If the screen
                                        // details lack warehouse data, the thrown
                                        // NullPointerException ends this branch with an error
                                        // instead of a call.
                                        orderItemsRepo.orderItemsStream(it.picking_order_deliveries.map { it.order_delivery_id }, true)
                                            .flatMapCompletable { orderItems ->
                                                repository.getFlashEnabledProducts(
                                                    pickingMeta.batchId(),
                                                    it.warehouse_data?.warehouse_location_id ?: throw NullPointerException("P2L - trifle warehouseLocation is null ${it.batch_id}"),
                                                    orderItems.map { it.item.productId }
                                                )
                                            }
                                    }
                                    .andThen(Observable.empty())
                            } else {
                                // Without an enabled picking meta, no screen details or order
                                // items are requested at all.
                                Observable.empty()
                            }
                        }
                },

            sharedEvents.ofType(MarkOrientationCompleted::class.java)
                .switchMap { event ->
                    viewState
                        .filter { it.warehouseLocationId != null}
                        .take(1L)
                        .flatMap { viewState ->
                            orientationCompletedApi.markOrientationCompleted(
                                event.orientationId,
                                trueTime.safeNow()
                            )
                                .andThen(
                                    Observable.just(
                                        UpdateOrientationCompleted(
                                            viewState.orientationCompleted.apply {
                                                // The map comes from the current view state and is
                                                // changed in place, then the same instance is
                                                // wrapped in the result. This runs only after
                                                // markOrientationCompleted has finished, and only
                                                // once the state has a warehouse location.
                                                put(event.orientationId, true)
                                            }
                                        )
                                    )
                                )
                        }
                },

            sharedEvents.ofType(PickToLightClick::class.java)
                .switchMap { event ->
                    viewState
                        .filter { it.warehouseLocationId != null && it.isPickToLightAvailable }
                        .take(1L)
                        .flatMap { viewState ->
                            val warehouseLocationId = viewState.warehouseLocationId!!
                            // The icon state for the clicked product decides the action. A
                            // flashing label is stopped, a non-flashing one is flashed by hand,
                            // and any other state does nothing.
                            return@flatMap when (viewState.iconState(event.productId)) {
                                // MANUAL marks the stop as shopper-driven, and the reason is null
                                // because nothing automatic caused it.
                                PickToLightIconState.FLASHING -> repository.stopFlashingLabels(event.productId, warehouseLocationId, viewState.batchId, event.itemFlowType, StatusChangeSource.MANUAL, null)
                                // Starts a manual flash with the event's flow type, using the
                                // batch and warehouse from the latest gated state.
                                PickToLightIconState.NON_FLASHING -> repository.manualFlashingLabel(event.productId, warehouseLocationId, viewState.batchId, event.itemFlowType)
                                else -> Completable.complete()
                            }.andThen(Observable.empty())
                        }
                },

            sharedEvents.ofType(AutoFlashReplacementOptions::class.java)
                .switchMap { event ->
                    val team: Team? = Codeowner_sharedshopper_picking_pick_to_lightpublic.CODEOWNER
                    // Uses the team logger when the codeowner is set. The !! throws if
                    // teamTimberLoggers has no entry for that team.
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                    // The log line is written as soon as the event arrives, even if the state
                    // never becomes ready and no flash follows.
                    logger.d("PickToLight - onFlashReplacementOptions: ${event.productIds}")
                    // Waits for a state that has a warehouse location and pick-to-light enabled,
                    // then uses the first such state.
                    viewState
                        .filter { it.warehouseLocationId != null && it.isPickToLightAvailable }
                        .take(1L)
                        .flatMap { viewState ->
                            repository.getFlashEnabledProducts(
                                viewState.batchId,
                                viewState.warehouseLocationId!!,
                                event.productIds
                            ).andThen(
                                if (event.productIds.isNotEmpty() && viewState.automation == PickToLightAutomation.AISLE) {
                                    // getFlashEnabledProducts always runs first. An automated
                                    // flash follows only when ids were given and automation is
                                    // AISLE, so an empty list or any other automation mode just
                                    // refreshes the flash-enabled set.
                                    repository.automatedFlashingLabel(event.productIds, viewState.warehouseLocationId!!, viewState.batchId, event.itemFlowType, event.flashReason)
                                } else {
                                    // Nothing else to do, so the chain completes with no result.
                                    Completable.complete()
                                }
                            ).andThen(Observable.empty())
                        }
                },

            sharedEvents.ofType(ItemFoundOrRefunded::class.java)
                .switchMap { event ->
                    viewState
                        .filter { it.warehouseLocationId != null && it.isPickToLightAvailable }
                        .take(1L)
                        .flatMapSingle {
                            // Pairs the acted-on order item with one snapshot of all order items
                            // for the state's deliveries. toSingle makes a missing item an error
                            // instead of an empty result.
                            orderItemsRepo.orderItemMaybe(event.orderItemId).toSingle()
                                .zipWith(
                                    orderItemsRepo.orderItemsStream(it.orderDeliveryIds, true)
                                        .take(1L).firstOrError(),
                                    { item, list ->
                                        Triple(item, it, list)
                                    }
                                )
                        }
                        .flatMapCompletable { (item, viewState, orderItems) ->

                            val productIds = orderItems
                                .filter {
                                    // Keeps other to-do items in the same aisle (or top-level
                                    // location) as the acted-on item, and only if that item has a
                                    // non-blank location. The ids are then limited to products
                                    // available for pick-to-light. For example, a picked item in
                                    // aisle 5 next to A (aisle 5, to-do), B (aisle 5, done) and C
                                    // (aisle 7) leaves only A, and only if A is in
                                    // p2lAvailableProducts.
                                    item.item.aisleOrTopLevelLocationName.isNotBlankNorNull() &&
                                    it.id != item.id &&
                                    it.isTodo() &&
                                    it.item.aisleOrTopLevelLocationName == item.item.aisleOrTopLevelLocationName }
                                .map { it.item.productId }
                                .filter { viewState.p2lAvailableProducts.contains(it) }

                            // Only FOUND counts as a pick. Every other action is treated as a
                            // refund when the flash or stop reason is reported.
                            val flashReason = when (event.action) {
                                OrderItemAction.FOUND -> FlashReason.SHOPPER_NEARBY_PICK
                                else -> FlashReason.SHOPPER_NEARBY_REFUND
                            }

                            // Safe to unwrap because the filter above only lets through states
                            // with a warehouse location.
                            val warehouseLocationId = viewState.warehouseLocationId!!

                            // With automation NONE, or no matching neighbours, no label is
                            // touched.
                            if (viewState.automation != PickToLightAutomation.NONE &&
                                productIds.isNotEmpty()
                            ) {
                                // If at least one neighbour is not yet flashing, all neighbours
                                // are flashed together. Only when every neighbour already flashes
                                // does it stop the acted-on item's own label instead. For example,
                                // neighbours [A, B] with only A flashing leads to flashing [A, B].
                                if (productIds.any { !repository.isFlashing(it) }) {
                                    // The first id follows the order of the order items snapshot.
                                    // That product is the one whose tooltip is shown after the
                                    // pick.
                                    val productId = productIds.first()

                                    // Stores the tooltip product in the repository. The first
                                    // gated branch of the merge observes that value and writes it
                                    // into the state.
                                    repository.updateProductToShowAfterPickedToolTip(productId)

                                    repository.automatedFlashingLabel(
                                        productIds,
                                        warehouseLocationId,
                                        viewState.batchId,
                                        null,
                                        flashReason
                                    )
                                } else {
                                    // Stops the acted-on product's label, not the neighbours', and
                                    // tags the change as automation with the pick or refund
                                    // reason.
                                    repository.stopFlashingLabels(
                                        item.item.productId,
                                        warehouseLocationId,
                                        viewState.batchId,
                                        null,
                                        StatusChangeSource.AUTOMATION,
                                        flashReason
                                    )
                                }
                            } else {
                                // Completes without any repository call, so the event leaves state
                                // and labels as they were.
                                Completable.complete()
                            }
                        }
                        .andThen(Observable.empty())
                },

            sharedEvents.ofType(AutoFlashItemDetail::class.java)
                .switchMap { event ->
                    viewState
                        .filter { it.warehouseLocationId != null && it.isPickToLightAvailable }
                        .take(1L)
                        .flatMap { viewState ->
                            val warehouseLocationId = viewState.warehouseLocationId!!

                            // The product being viewed is flashed only when automation is on and
                            // the product is in the available set. Otherwise the event does
                            // nothing.
                            when {
                                viewState.automation != PickToLightAutomation.NONE &&
                                viewState.p2lAvailableProducts.contains(event.productId) -> {
                                    // Flashes just this one product with the PRODUCT_VIEW flow
                                    // type and no flash reason.
                                    repository.automatedFlashingLabel(listOf(event.productId), warehouseLocationId, viewState.batchId, ItemFlowType.PRODUCT_VIEW, null)
                                }
                                else -> Completable.complete()
                            }.andThen(Observable.empty())
                        }
                },
        )
    }

    /**
     * Only Effect results are turned into effects by unwrapping them. Every other result only
     * changes state through the reducer.
     */
    override fun resultsToEffects(results: Observable<PickToLightResult>): Observable<PickToLightEffect> {
        return results.flatMap { result ->
            when (result) {
                is Effect -> Observable.just(result.effect)
                else -> Observable.empty()
            }
        }
    }

    /**
     * Wraps any error from the result streams in an Error result. The reducer below leaves the
     * state unchanged for it, since it falls into the else branch.
     */
    override fun errorResult(throwable: Throwable): PickToLightResult {
        return Error(throwable)
    }

    /**
     * Reduces one result into a new state by copying, changing only the fields that result
     * carries.
     */
    override fun updateStateWithResult(existingViewState: PickToLightViewState, result: PickToLightResult): PickToLightViewState {
        val existingState = existingViewState as PickToLightViewState
        val pickToLightResult = result as PickToLightResult

        // UpdateViewState replaces every screen-level field at once, orientation flags included.
        // Effect, Error and any other result return the existing state unchanged.
        return when (pickToLightResult) {
            is Effect -> existingState
            is UpdateOrientationCompleted -> existingState.copy(
                orientationCompleted = pickToLightResult.orientationCompleted
            )
            is UpdatePickToLightState -> existingState.copy(
                pickToLightStates = pickToLightResult.pickToLightStates
            )
            is UpdateAvailableP2lProducts -> existingState.copy(
                p2lAvailableProducts = pickToLightResult.productIds
            )
            is UpdateProductToShowAfterPickedToolTip -> existingState.copy(
                productToShowAfterPickedToolTip = pickToLightResult.productId
            )
            is UpdateViewState -> existingState.copy(
                isPickToLightAvailable = pickToLightResult.isPickToLightAvailable,
                automation = pickToLightResult.automation,
                warehouseLocationId = pickToLightResult.warehouseLocationId,
                batchId = pickToLightResult.batchId,
                orderDeliveryIds = pickToLightResult.orderDeliveryIds,
                orientationCompleted = pickToLightResult.orientationCompleted,
                p2lM3Education = pickToLightResult.p2lM3Education
            )
            else -> existingState
        }
    }
}
