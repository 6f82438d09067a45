/*
 * Drives the bag-count entry screen of omega checkout by turning UI events into results, results
 * into view state, and some results into one-shot effects. A screen load reads omega metadata and
 * screen details and resets the per-delivery bag-count map. Increment and decrement events read
 * the latest view state to build a new map. Moving forward reads the same state: it submits the
 * counts when the screen requires them and then asks omega to move to the next state. Every count
 * and submit step depends on view state data, so none of them acts until a screen load has set it.
 */
package com.instacart.shopper.checkout.bagging

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.checkout.CheckoutRouletteImpl
import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.log.Codeowner_sharedshopper_checkoutimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateBagAmountEntry
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType
import okhttp3.internal.toImmutableMap

/**
 * Add bag amount screen used by omega checkout batches
 */
class BagAmountEntryVM(
    val batchId: BatchId,
    val checkoutAnalytics: CheckoutAnalyticsImpl,
    val omega: OmegaStateTransitioner,
    val updateBagCountApi: UpdateBagCountApi,
    val checkoutRoulette: CheckoutRouletteImpl
) : MviVM<BaggingEvent, BaggingResult, BaggingState, BaggingEffect>(BaggingState()), Consumer<BaggingEvent> {

    /**
     * Lets the view model be passed anywhere an RxJava consumer of events is expected; each event
     * goes straight into the MVI pipeline.
     */
    override fun accept(t: BaggingEvent) {
        processInput(t)
    }

    override fun eventToResults(eventsObservable: Observable<BaggingEvent>): Observable<out BaggingResult> {
        // The merged streams run side by side. ShowLoading is emitted once, when the merge is
        // subscribed, not on every MoveForward, so isLoading starts true and is cleared by the
        // first ScreenLoad.
        return Observable.mergeArray(
            eventsObservable
                .ofType<BaggingEvent.ScreenLoad>()
                .switchMap {

                    // The zip pairs the first metadata value with the first screen-details value.
                    // switchMap drops any load still in progress when another ScreenLoad arrives.
                    Observables.zip(
                        omega.meta<OmegaStateBagAmountEntry.MetaBagAmountEntry>(),
                        omega.stateRpcData(GetScreenDetailsResponse::class, false)
                    ).map { (meta, screenDetails) ->

                        // Items are grouped by temperature when any carousel has a storage temp
                        val groupItems = screenDetails.bag_amount_rows.any {
                            // A row counts as grouped if any of its carousels has a non-blank
                            // storage temp. One such row is enough to set the flag, which is used
                            // only for analytics.
                            val hasTempGroup =
                                it.item_carousels.any { !it.storage_temp.isBlank() }

                            hasTempGroup
                        }
                        // This tracking runs inside map, so it fires once for every zipped pair
                        // that is loaded.
                        checkoutAnalytics.track(
                            AnalyticsEvent(
                                "batch.checkout_bypass.bagging_entered",
                                properties = mapOf(
                                    "batch_id" to batchId.value,
                                    "count_required" to screenDetails.bag_count_required,
                                    "group_items_by_temperature" to groupItems,
                                    "warehouse_id" to meta.warehouseId,
                                    "warehouse_location_id" to meta.warehouseLocationId
                                )
                            )
                        )

                        // When FF on, filter out 'Bag 1' from view
                        // when only 1 rank present in response
                        val showRankLabel = !(checkoutRoulette.client as RouletteClient).evaluate(
                            FeatureToggle("fulfillment_services_hide_single_order_batch_rank")
                        ) || screenDetails.bag_amount_rows.size > 1

                        // The count map always starts empty, so a reload wipes counts already
                        // entered. The rank label is hidden only when the toggle is on and there
                        // is exactly one row. With the toggle off it shows for any number of rows.
                        BaggingResult.ScreenLoad(
                            BaggingData(
                                meta,
                                screenDetails,
                                deliveryIdToBagCountMap = mapOf(),
                                shouldDisplayBatchRank = showRankLabel
                            )
                        )
                    }
                },
            eventsObservable.ofType<BaggingEvent.BaggingCountIncrement>()
                .switchMap { event ->
                    viewState.take(1)
                        .flatMap {
                            // take(1) comes before this flatMap, so the snapshot is the current
                            // state. If data is still null, the increment is dropped rather than
                            // waiting for it.
                            it.data?.let { data -> Observable.just(data) } ?: Observable.empty()
                        }
                        .map {
                            // A delivery with no entry starts from 0, so its first increment
                            // stores 1.
                            val currentCount = it.deliveryIdToBagCountMap.getOrDefault(event.deliveryId, 0)

                            // A new map is built from a copy, so the map held in the current state
                            // is never changed in place.
                            BaggingResult.BaggingCountChanged(
                                (it.deliveryIdToBagCountMap.toMutableMap()).apply {
                                    this[event.deliveryId] = currentCount + 1
                                }.toImmutableMap()
                            )
                        }
                },
            eventsObservable.ofType<BaggingEvent.BaggingCountDecrement>()
                .switchMap { event ->
                    viewState.take(1)
                        .flatMap {
                            it.data?.let { data -> Observable.just(data) } ?: Observable.empty()
                        }
                        .map {
                            // Reads the count the same way as increment. A delivery with no entry
                            // is read as 0 and stored as -1.
                            val currentCount = it.deliveryIdToBagCountMap.getOrDefault(event.deliveryId, 0)

                            BaggingResult.BaggingCountChanged(
                                (it.deliveryIdToBagCountMap.toMutableMap()).apply {
                                    this[event.deliveryId] = currentCount - 1
                                }.toImmutableMap()
                            )
                        }
                },
            eventsObservable.ofType<BaggingEvent.MoveForward>()
                .switchMap {
                    // Here take(1) comes after flatMap, so a MoveForward sent before data exists
                    // waits for the first state that has data instead of being dropped.
                    viewState.flatMap { it.data?.let { data -> Observable.just(data) } ?: Observable.empty() }
                        .take(1)
                        .flatMapMaybe { data ->
                            val requester = if (data.bagAmountEntryScreenDetails.bag_count_required) {
                                // A null list of work unit ids is sent as an empty list.
                                val workUnitIds = data.metaBagging.workUnitIds ?: emptyList()

                                // Need to set bag amount before moving to next screen
                                updateBagCountApi.updateBagAmount(batchId.value, data.deliveryIdToBagCountMap, workUnitIds)
                                    .doOnComplete {
                                        // Runs only after the update succeeds and tracks one event
                                        // per map entry. An empty map tracks nothing.
                                        data.deliveryIdToBagCountMap.map { (deliveryId, bagCount) ->
                                            checkoutAnalytics.track(
                                                event = AnalyticsEvent(
                                                    "batch.checkout_bypass.bag_amount_submitted",
                                                    properties = mapOf(
                                                        "batch_id" to batchId.value,
                                                        "order_delivery_id" to deliveryId,
                                                        "warehouse_id" to data.metaBagging.warehouseId,
                                                        "warehouse_location_id" to data.metaBagging.warehouseLocationId,
                                                        "num_bags" to bagCount
                                                    )
                                                )
                                            )
                                        }
                                    }
                            } else {
                                // When counts are not required, nothing is sent and the flow goes
                                // straight to the omega move.
                                Completable.complete()
                            }

                            // An error is logged but still passed on, so the omega move is skipped
                            // and the error reaches the results stream. The deferred move is built
                            // only after the request completes. The chain ends in an empty Maybe,
                            // so moving forward adds no result of its own.
                            requester
                                .doOnError {
                                    val team: Team? = Codeowner_sharedshopper_checkoutimpl.CODEOWNER
                                    // Uses the logger registered for the codeowner team, or the
                                    // plain Timber logger when no team is set.
                                    val logger: Logger = if (team != null) {
                                        teamTimberLoggers[team]!! as TimberLogger
                                    } else {
                                        TimberLogger
                                    }
                                    logger.w("ids_checkout_error error updating bag count via RPC for ${batchId.value} ${it.message}")
                                }
                                .andThen(Completable.defer { omega.move(type = OmegaState.MoveType.NEXT) })
                                .andThen(Maybe.empty<BaggingResult>())
                        }
                }
                .startWith(Observable.just(BaggingResult.ShowLoading())),
            eventsObservable.ofType<BaggingEvent.ShowItems>()
                .map {
                    // Navigates to the item list of the tapped delivery without a customer name.
                    // It does not depend on view state.
                    BaggingResult.EffectResult(
                        BaggingEffect.NavigateTo(
                            OrderItemsRoute(
                                batchId = batchId.value,
                                deliveryId = it.deliveryId,
                                customerName = null
                            )
                        )
                    )
                },
            eventsObservable.ofType<BaggingEvent.HelpCenterSelected>()
                .switchMap {
                    // The warehouse ids come from the first state that has data, and then the
                    // stream ends.
                    viewState
                        .flatMap { it.data?.let { data -> Observable.just(data) } ?: Observable.empty() }
                        .take(1)
                        .flatMap {
                            checkoutAnalytics.trackHelpCenterTapped(
                                batchId.value,
                                -1L,
                                it.metaBagging.warehouseId,
                                it.metaBagging.warehouseLocationId,
                                -1,
                                -1,
                                "",
                                "",
                                CheckoutAnalytics.CheckoutSourceScreen.BAGGING
                            )
                            // Tracking is the only outcome, so no result reaches the reducer.
                            Observable.empty<BaggingResult>()
                        }
                }
        )
    }

    override fun resultsToEffects(results: Observable<BaggingResult>): Observable<BaggingEffect> {
        // concatMap keeps effects in the same order as their results. Only EffectResult and
        // ScreenLoad produce effects, and the ScreenLoad effect carries the screen title.
        return results.concatMap { result ->
            when (result) {
                is BaggingResult.EffectResult -> {
                    Observable.just(result.effect)
                }
                is BaggingResult.ScreenLoad -> {
                    Observable.just(
                        BaggingEffect.ScreenLoad(
                            result.data.bagAmountEntryScreenDetails.title
                        )
                    )
                }
                is BaggingResult.BaggingCountChanged -> {
                    Observable.empty()
                }
                is BaggingResult.ShowLoading -> {
                    Observable.empty()
                }
            }
        }
    }

    /**
     * A pure reducer: each result maps to a copy of the state. Count changes and loading flags
     * never touch the other fields.
     */
    override fun updateStateWithResult(
        currentState: BaggingState,
        result: BaggingResult
    ): BaggingState {
        return when (result) {
            is BaggingResult.ScreenLoad -> {
                // Loading is cleared only here, so the spinner stays until screen details arrive.
                currentState.copy(data = result.data, isLoading = false)
            }
            is BaggingResult.BaggingCountChanged -> {
                // If data is null, it stays null and the new map is discarded.
                currentState.copy(
                    data = currentState.data?.copy(deliveryIdToBagCountMap = result.bagCountMap)
                )
            }
            is BaggingResult.EffectResult -> {
                // Navigation results leave state unchanged; they act only through the effects
                // stream.
                currentState
            }
            is BaggingResult.ShowLoading -> {
                // Sets isLoading without touching data, so existing counts remain.
                currentState.copy(isLoading = true)
            }
        }
    }


}
