/*
 * Drives the bag staging intro screen through an event, result and state cycle. Each incoming
 * Event is turned by eventToResults into a stream of results wrapped as loading, content or error.
 * updateStateWithResult folds those into IntroState, and resultsToEffects turns some of them into
 * one-shot Effects such as navigation or help prompts. A screen load combines the batch, the
 * driver and the optional groceries staging meta into the list of deliveries, the selected
 * delivery and the set of finished delivery ids. A finished delivery or a toggle adjusts that
 * state. Moving on or back goes through the omega transitioner.
 */
package com.instacart.shopper.picking.bagstaging.intro

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateStageGroceries
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.orientation.OrientationIdentifier
import com.instacart.shopper.picking.bagstaging.BagStagingAnalyticsImpl
import com.instacart.shopper.picking.bagstaging.impl.R
import com.instacart.shopper.picking.utils.mwbAwareWarehouse
import com.instacart.shopper.picking.utils.mwbAwareWarehouseLocation
import com.instacart.shopper.picking.utils.observeCurrentPickingDeliveries
import com.instacart.shopper.picking.utils.orderDeliveries
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.mvi.transformToCe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import java.util.Optional

/**
 * Implements Consumer<Event>, so an RxJava event stream can subscribe the view model directly and
 * feed it events.
 */
class BagStagingIntroVM(
    private val batchId: BatchId,
    private val analytics: BagStagingAnalyticsImpl,
    private val batchRepo: ISBatchRepoApi,
    private val driverRepoApi: ISDriverRepoApi,
    private val omega: OmegaStateTransitioner,
    private val orientationApi: ISOrientationCompletedRepoApi
) : ISMviVM<Event, Result, IntroState, Effect>(
    IntroState()
), Consumer<Event> {

    override fun accept(event: Event) {
        processInput(event)
    }

    /**
     * Emits at most one ScreenLoad. zip pairs items by position, and the driver and meta sources
     * each give one item, so the zip completes after the first triple. A failed or missing meta
     * becomes an empty Optional instead of failing the load.
     */
    private fun screenLoad(): Observable<Result> {
        return Observable.zip(
            batchRepo.batchStream(batchId.value, true).map { it.value() },
            driverRepoApi.observeDriver().take(1).map { it.value() },
            omega.meta<OmegaStateStageGroceries.MetaStageGroceries>()
                .map { Optional.ofNullable(it) }
                .onErrorResumeWith(Observable.just(Optional.empty()))
                .take(1),
            { batchData: ISBatch, driverData: ISDriver, meta: Optional<OmegaStateStageGroceries.MetaStageGroceries> ->
                Result.ScreenLoad(
                    batch = batchData,
                    driver = driverData,
                    meta = meta
                )
            }
        )
    }

    /**
     * Leaves the state as it is until data and its batch exist. Otherwise it shows at most one of
     * the two buttons. If the batch has 3 deliveries and bagStagingDeliveries holds 2,
     * nextButtonVisible is true when both are staged. If it holds all 3,
     * swipeToCompleteButtonVisible is true when all 3 are staged. Note that all returns true on an
     * empty list.
     */
    private fun IntroState.calculateButtonState(): IntroState {
        if (
            data == null ||
            data.batch == null

        ) return this

        // True only when the batch has more deliveries than the staging list built from it, as
        // happens when the meta's delivery ids limit the list to a subset.
        val areAllDeliveriesOffered = data.batch.orderDeliveries.size > data.bagStagingDeliveries.size

        return this.copy(
            swipeToCompleteButtonVisible = !areAllDeliveriesOffered && data.bagStagingDeliveries.all { (delivery) ->
                delivery.hasFinishedStaging()
            },
            nextButtonVisible = areAllDeliveriesOffered && data.bagStagingDeliveries.all { (delivery) ->
                delivery.hasFinishedStaging()
            }
        )
    }

    /**
     * A locker pickup counts as staged once its locker code has been seen. Any other delivery
     * needs at least one editable bag, so a delivery with no bags is never staged.
     */
    private fun ISOrderDelivery.hasFinishedStaging(): Boolean {
        if (isLockerPickup) {
            return clientSettings.hasSeenLockerCode
        }
        return bags.any { it.isEditable }
    }

    /**
     * Most pipelines use switchMap, so a repeated event of the same type cancels the previous
     * in-flight work. DeliverySelected uses flatMap, so every selection is tracked and routed.
     */
    override fun eventToResults(events: Observable<Event>): Observable<ISLce<Result>> {
        return Observable.mergeArray(
            events.ofType(Event.ScreenLoad::class.java).switchMap {
                screenLoad().wrapWithLce()
            },
            events.ofType(Event.ShowEducationsMaybe::class.java).switchMap {
                // Takes one batch snapshot, then the first list of current picking deliveries for
                // it. It emits a single effect carrying both, so the education decision happens
                // downstream.
                batchRepo.batchStream(
                    batchId.value,
                    true
                ).take(1).map {
                    it.value()
                }.flatMap { batch ->
                    omega.observeCurrentPickingDeliveries(batch)
                        .map { orderDeliveries ->
                            batch to orderDeliveries
                        }
                        .take(1)
                }.flatMap { (batch, deliveries) ->
                    Observable.just<Result>(
                        Result.EffectResult(Effect.ShowEducationMaybe(batch, deliveries))
                    )
                }.wrapWithLce()
            },
            events.ofType(Event.ShowStagingAreaHelpMaybe::class.java).switchMap {
                // Unlike screenLoad, a meta failure here is not recovered and ends in the error
                // state. No loading item (as for orientations): this may end empty, and a late
                // loading item would leave the screen loading over the orders.
                Observable.zip(
                    batchRepo.batchStream(batchId.value, true).take(1),
                    omega.meta<OmegaStateStageGroceries.MetaStageGroceries>().take(1),
                    { batchOptional, metaGroceries ->
                        batchOptional.value() to metaGroceries
                    }
                ).flatMap { (batch, metaGroceries) ->
                    val warehouse = batch.mwbAwareWarehouse(metaGroceries)
                    // Both the warehouse and its location are resolved against the groceries meta,
                    // so they can differ from the batch's own warehouse.
                    val warehouseLocation = batch.mwbAwareWarehouseLocation(metaGroceries)
                    val stagingArea = warehouseLocation?.stagingArea
                    // With no location or staging area there is nothing to show, so the stream
                    // completes empty and the state keeps its last content.
                    if (
                        warehouseLocation == null ||
                        stagingArea == null
                    ) return@flatMap Observable.empty<Result>()

                    // keys are delivery ids as strings
                    val metaStagingAreaInstructions = metaGroceries.requireStagingAreaInstructions
                        .filterKeys { deliveryId -> metaGroceries.orderDeliveryIds.contains(deliveryId.toLong()) }

                    // Only flags for deliveries listed in the meta count. For example, {"1": true,
                    // "9": true} with orderDeliveryIds [1, 2] keeps only "1". A key that is not a
                    // number makes toLong throw inside this flatMap.
                    val atLeastOneDeliveryRequiresStagingInstructions = metaStagingAreaInstructions
                        .any { it.value }

                    // Help is shown only when there is instruction text and at least one counted
                    // delivery asks for it. A missing warehouse name or image URL is passed as an
                    // empty string.
                    if (
                        StringExt.isNotEmptyNorNull(stagingArea.instructions) &&
                        atLeastOneDeliveryRequiresStagingInstructions
                    ) {
                        return@flatMap Observable.just<Result>(
                            Result.EffectResult(
                                Effect.ShowStagingAreaHelp(
                                    warehouse?.name ?: "",
                                    stagingArea.imageUrl ?: "",
                                    stagingArea.instructions ?: ""
                                )
                            )
                        )
                    } else {
                        return@flatMap Observable.empty<Result>()
                    }
                }.transformToCe()
            },
            events.ofType(Event.ShowOrientationsMaybe::class.java).switchMap {
                // The Single's Boolean decides the effect. false emits the orientation effect, and
                // true completes with no result.
                orientationApi.getCompletedOrientation(OrientationIdentifier.ID_MMB_BAG_STAGING.identifier)
                    .flatMapObservable { completed ->
                        when (completed) {
                            false -> Observable.just<Result>(
                                Result.EffectResult(Effect.ShowOrientation(OrientationIdentifier.ID_MMB_BAG_STAGING))
                            )
                            true -> Observable.empty<Result>()
                        }
                    }
                    .transformToCe()
            },
            events.ofType(Event.DeliverySelected::class.java)
                .flatMap { result ->
                    Single.defer {
                        // The event name depends on isEdit: revisiting a delivery is tracked apart
                        // from a first selection. Single.defer runs the tracking once per
                        // selection, at subscription time.
                        if (result.isEdit) {
                            analytics.analyticsApi.track(AnalyticsEvent(
                                event = "batch.picking.bag_staging.delivery_revisited",
                                properties = mapOf(
                                    "batch_id" to batchId.value,
                                    "order_delivery_id" to result.deliveryId
                                )
                            ))
                        } else {
                            analytics.analyticsApi.track(AnalyticsEvent(
                                event = "batch.picking.bag_staging.delivery_selected",
                                properties = mapOf(
                                    "batch_id" to batchId.value,
                                    "order_delivery_id" to result.deliveryId
                                )
                            ))
                        }
                        // The route keeps isEdit, so the staging screen opens in the same mode
                        // that was tracked.
                        Single.just<Result>(
                            Result.DeliverySelected(
                                route = Route.Picking.BagStaging(batchId.value, result.deliveryId, result.isEdit)
                            )
                        )
                    }.wrapWithLce()
                },
            events.ofType(Event.DeliveryFinished::class.java)
                .switchMap { result ->
                    Observable.concat(
                        screenLoad(),
                        Observable.just(Result.DeliveryFinished(result.deliveryId))
                    ).wrapWithLce()
                },
            events.ofType(Event.GoToNextScreen::class.java).switchMap {
                // Reads the current state once. With no data the pipeline completes empty, so no
                // tracking or move happens.
                viewState.take(1)
                    .flatMap { state -> state.data?.let { Observable.just(it) } ?: Observable.empty() }
                    .flatMapSingle { state ->
                        analytics.apply {
                            analyticsApi.track(AnalyticsEvent(
                                event = "batch.picking.bag_staging.batch_completed",
                                properties = mapOf(
                                    "batch_id" to state.batch.id
                                )
                            ))
                        }
                        // The result is emitted only after the move completes. A failed move ends
                        // as an error item, not as GoToNextScreen.
                        omega.move(OmegaState.MoveType.NEXT)
                            .toSingleDefault<Result>(Result.GoToNextScreen(state))
                    }
                    .wrapWithLce()
            },
            events.ofType(Event.MoveBack::class.java).switchMap {
                // The move emits no value, so only the Loading item from wrapWithLce reaches the
                // state, plus an Error if the move fails.
                omega.move(OmegaState.MoveType.PREV)
                    .toObservable<Result>()
                    .wrapWithLce()
            },
            events.ofType(Event.ToggleInstructions::class.java).switchMap {
                // The new value is the negation of the current state's flag. It is saved to the
                // driver settings first, and the result is emitted only after the update
                // completes.
                viewState.take(1)
                    .flatMap { state -> state.data?.let { Observable.just(it) } ?: Observable.empty() }
                    .flatMap { state ->
                        val newValue = state.isInstructionsExpanded.not()
                        driverRepoApi.updateDriverSetting {
                            it.copy(
                                mixedMultiBatchBagPrepInstructionsExpanded = newValue
                            )
                        }.andThen(
                            Observable.just<Result>(Result.ToggleInstructions(newValue))
                        )
                    }
                    .wrapWithLce()
            }
        )
    }

    /**
     * concatMap keeps effects in result order. Loading and error items produce none. EffectResult
     * is unwrapped, DeliverySelected becomes navigation to its route, and every other result
     * yields nothing.
     */
    override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<Effect> {
        return results.concatMap { lce ->
            when (lce) {
                is ISLce.Content -> {
                    when (val result = lce.contentPacket) {
                        is Result.EffectResult -> Observable.just(result.effect)
                        is Result.ScreenLoad,
                        is Result.ToggleInstructions,
                        is Result.DeliveryFinished,
                        is Result.GoToNextScreen -> Observable.empty<Effect>()
                        is Result.DeliverySelected -> Observable.just<Effect>(Effect.GoToDelivery(result.route))
                    }
                }
                else -> {
                    Observable.empty<Effect>()
                }
            }
        }
    }

    /**
     * Loading and error only set flags and keep the previous data. Content clears both flags
     * before applying the result.
     */
    override fun updateStateWithResult(currentState: IntroState, lce: ISLce<Result>): IntroState {
        return when (lce) {
            is ISLce.Loading -> currentState.copy(
                isLoading = true,
                isError = false
            )
            is ISLce.Content -> {
                val newState = currentState.copy(
                    isLoading = false,
                    isError = false
                )
                val data = newState.data
                when (val result = lce.contentPacket) {
                    is Result.ScreenLoad -> {
                        // Without meta the id filter is null, and the whole batch is handed to
                        // orderDeliveries.
                        val deliveries = result.batch.orderDeliveries(result.meta.orElse(null)?.orderDeliveryIds)
                        // The first unstaged delivery by batchRank is selected. With ranks 1
                        // (staged), 2 and 3 (unstaged), rank 2 is chosen.
                        val firstOfferedDelivery = deliveries.sortedBy { it.batchRank }.find { delivery -> !delivery.hasFinishedStaging() }
                        // When every delivery is staged, the selected id becomes 0.
                        val firstOfferedDeliveryId = firstOfferedDelivery?.id ?: 0L
                        // The set is kept mutable because a DeliveryFinished result adds to it in
                        // place.
                        val finishedDeliveryIds = deliveries
                            .sortedBy { it.batchRank }
                            .filter { delivery -> delivery.hasFinishedStaging() }
                            .map { it.id }.toMutableSet()
                        // Only items with shouldPick set are kept, and their count is the
                        // subtitle's format argument. For example, 5 items with 3 to pick give 3.
                        val stagingDeliveries = deliveries.map { delivery ->
                            val filteredOrderItems = delivery.orderItems.filter { actualItem ->
                                actualItem.shouldPick
                            }
                            BagStagingDelivery(
                                delivery = delivery,
                                filteredOrderItems = filteredOrderItems,
                                subTitleText = ResourceTextWithFormatArgs(
                                    resource = R.string.bag_staging_subTitle_text,
                                    formatArgs = listOf(filteredOrderItems.size)
                                )
                            )
                        }
                        newState.copy(
                            data = IntroData(
                                batch = result.batch,
                                isInstructionsExpanded = result.driver.clientSettings.mixedMultiBatchBagPrepInstructionsExpanded,
                                selectedDeliveryId = firstOfferedDeliveryId,
                                finishedDeliveryIds = finishedDeliveryIds,
                                bagStagingDeliveries = stagingDeliveries
                            )
                        ).calculateButtonState()
                    }
                    is Result.DeliveryFinished -> {
                        // This arrives right after the reload in its pipeline, because concat
                        // waits for screenLoad to complete. So it updates freshly built data, and
                        // does nothing when there is none.
                        if (
                            data == null
                        ) return newState

                        // copy on newState is shallow, so this adds to the same set held by
                        // currentState's IntroData.
                        data.finishedDeliveryIds.add(result.deliveryId)

                        // Selection moves only when the finished delivery was the selected one.
                        // The next pick is the first unstaged delivery in list order, skipping the
                        // finished id even if its reloaded data still reads unstaged. If none is
                        // left, the id becomes -1.
                        if (data.selectedDeliveryId == result.deliveryId) {
                            // move to new delivery only on finish.
                            val firstOfferedDelivery = data.bagStagingDeliveries
                                .find { (delivery) ->
                                    !delivery.hasFinishedStaging() && delivery.id != result.deliveryId
                                }?.delivery
                            // Assigned in place on the shared IntroData, like the set above.
                            data.selectedDeliveryId = firstOfferedDelivery?.id ?: -1L
                        }

                        newState.calculateButtonState()
                    }
                    is Result.ToggleInstructions -> {
                        // With no data the state keeps null data, and only the flags change.
                        newState.copy(
                            data = data?.copy(
                                isInstructionsExpanded = result.expandedValue
                            )
                        ).calculateButtonState()
                    }
                    else -> {
                        // The remaining results (EffectResult, DeliverySelected, GoToNextScreen)
                        // only clear the flags and recompute the buttons.
                        newState.calculateButtonState()
                    }
                }
            }
            is ISLce.Error -> currentState.copy(
                isLoading = false,
                isError = true
            )
        }
    }

    // Emits a loading item first, then each value as content and a failure as an error.
    private fun <T : Any> Observable<T>.wrapWithLce(): Observable<ISLce<T>> {
        // onErrorReturn wraps only the content part. An upstream failure ends as a single Error
        // item, so the merged result stream keeps running.
        return Observable.concatArray(
            Observable.just<ISLce<T>>(ISLce.Loading()),
            map<ISLce<T>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(throwable = it) }
        )
    }

    /**
     * Here onErrorReturn sits outside the concat, so a failure of the Single also becomes one
     * Error item after Loading.
     */
    private fun <T : Any> Single<T>.wrapWithLce(): Observable<ISLce<T>> {
        return Observable.concat(
            Observable.just<ISLce<T>>(ISLce.Loading()),
            map<ISLce<T>> { ISLce.Content(it) }.toObservable()
        ).onErrorReturn { ISLce.Error(throwable = it) }
    }
}
