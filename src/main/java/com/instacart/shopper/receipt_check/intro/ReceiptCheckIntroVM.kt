/*
 * Builds the intro screen of the receipt check flow as an MVI view model that turns user events
 * into results, reduces those results into screen state, and picks out navigation effects. A
 * screen load joins the repository's batch stream with the Omega screen details to produce the
 * list of deliveries to check. Choosing Next uploads receipt data for every delivery in the batch
 * before opening the keep-receipts route. Selecting a delivery records analytics and then opens
 * that delivery's screen, showing a timed splash first when the batch has more than one delivery.
 */
package com.instacart.shopper.receipt_check.intro

import com.instacart.shopper.receipt_check.ReceiptCheckRouletteImpl
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.compose.loading.LoadingSplashSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.utils.metaWithWarehouseLocation
import com.instacart.shopper.receipt_check.ReceiptCheckAnalytics
import com.instacart.shopper.receipt_check.customerNameWithLastInitialAndPeriod
import com.instacart.shopper.receipt_check.pendingSteps
import com.instacart.shopper.receipt_check.toRpcOrderDeliveries

import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Starts from a default ReceiptCheckIntroState and reads the batch, Omega state and experiment
 * values only through the injected dependencies, all scoped to the single batchId.
 */
class ReceiptCheckIntroVM(
    private val batchId: BatchId,
    private val batchRepo: ISBatchRepoApi,
    private val deliveryRepo: OrderDeliveryApi,
    private val omega: OmegaStateTransitioner,
    private val analyticsApi: ReceiptCheckAnalytics,
    private val roulette: ReceiptCheckRouletteImpl
) : MviVM<ReceiptCheckIntroEvent, ReceiptCheckIntroResult, ReceiptCheckIntroState, ReceiptCheckIntroEffect>(
    ReceiptCheckIntroState()
) {

    /**
     * Merges three independent pipelines, one for each event type, and each uses switchMap so that
     * a repeated event of the same type cancels the work still running for the earlier one.
     */
    override fun eventToResults(events: Observable<ReceiptCheckIntroEvent>): Observable<out ReceiptCheckIntroResult> {
        return Observable.mergeArray(
            events.ofType(ReceiptCheckIntroEvent.ScreenLoad::class.java).switchMap {
                // concatArray emits Loading first, so the reducer sets isLoading before any batch
                // data arrives, and only then subscribes to the batch stream.
                Observable.concatArray<ReceiptCheckIntroResult>(
                    Observable.just(ReceiptCheckIntroResult.Loading()),
                    batchRepo.batchStream(batchId.value, true).mapNotNull()
                        .distinctUntilChanged { current: ISBatch, next: ISBatch ->
                            val currentKeys = current.orderDeliveries.map {
                                // A delivery's key is its id, POS receipts, receipt id, stored bag
                                // count and computed bag count, so a batch update that changes
                                // none of these for any delivery is dropped as a duplicate.
                                listOf(
                                    it.id,
                                    it.posReceipts,
                                    it.receiptId,
                                    it.numOfBags,
                                    it.getBagCount()
                                )
                            }
                            // The two key lists are compared by position, so reordering deliveries
                            // alone also counts as a change; for example, if a delivery's bag
                            // count goes from 2 to 3, the lists differ and the new batch passes.
                            val nextKeys = next.orderDeliveries.map {
                                listOf(
                                    it.id,
                                    it.posReceipts,
                                    it.receiptId,
                                    it.numOfBags,
                                    it.getBagCount()
                                )
                            }
                            // Logs both key lists alongside the comparison result to make it
                            // easier to trace why a batch update was kept or skipped.
                            logDebug("receipt check keys comparison: ${currentKeys == nextKeys} current: $currentKeys next: $nextKeys")
                            // Returning true here tells distinctUntilChanged to suppress the new
                            // batch, so the screen reloads only when at least one key differs.
                            currentKeys == nextKeys
                        }
                        .switchMap { batch ->
                            omega.stateRpcData(GetScreenDetailsResponse::class, false)
                                .distinctUntilChanged()
                                .doOnNext { logDebug("receipt check rpc: $it") }
                                .map { batch to it }
                        }
                        .flatMap {
                            // Each pair holds the most recent distinct batch together with the
                            // Omega screen details that arrived for it; a newer batch replaces the
                            // previous RPC subscription through switchMap.
                            val batch = it.first
                            // The delivery list shown on screen comes from the RPC response, while
                            // the batch is carried along so that pending steps can be worked out
                            // against it.
                            val rpcOrderDeliveries = it.second.toRpcOrderDeliveries()

                            // Pending steps are computed at this point only for the log; the
                            // result carries the raw RPC deliveries.
                            logDebug("receipt check pending steps: ${rpcOrderDeliveries.map { it.orderDeliveryId to it.pendingSteps(batch) }}")

                            Observable.just(
                                ReceiptCheckIntroResult.ScreenLoad(
                                    IntroData(
                                        batch = batch,
                                        receiptCheckOrderDeliveries = rpcOrderDeliveries
                                    )
                                )
                            )
                        }
                )
            },
            events.ofType(ReceiptCheckIntroEvent.Next::class.java).switchMap {
                // The batch side is limited to the first non-null batch, so zip emits a single
                // batch and meta pair and then completes instead of reacting to later updates.
                Observable.zip(
                    batchRepo.batchStream(batchId.value, true)
                        .flatMap { it.value?.let { value: ISBatch -> Observable.just(value) } ?: Observable.empty() }
                        .take(1),
                    omega.metaWithWarehouseLocation(),
                ) { batch, meta ->
                    batch to meta.value
                }
                    .flatMap {
                        // Uploads run concurrently through flatMap, and toList emits only after
                        // every delivery's upload has completed, so navigation waits for all of
                        // them.
                        Observable.fromIterable(it.first.orderDeliveries)
                            .flatMap { delivery ->
                                logDebug("uploading receipt data for delivery: ${delivery.id}")
                                // Prefers the warehouse location id from the Omega meta and falls
                                // back to the batch's own warehouse location when the meta value
                                // or its id is null.
                                deliveryRepo.uploadReceiptData(
                                    it.second?.warehouseLocationId
                                        ?: it.first.warehouseLocation?.id,
                                    batch = it.first,
                                    delivery = delivery
                                ).andThen(Observable.just(delivery))
                            }
                            .toList()
                            .toObservable()
                    }
                    .map {

                        // finish is true for any experiment value other than "CONTROL".
                        val startActivity = ReceiptCheckIntroEffect.StartActivity(
                            Route.ReceiptCheck.KeepReceipts(batchId.value),
                            finish = roulette.client
                                .evaluate(Features.newExperiment("mp_shopper_txn_receipt_check_fix_omega_missmatch")) != "CONTROL"
                        )
                        // Wrapped as a result so resultsToEffects can pass it on while the reducer
                        // leaves state unchanged apart from clearing isLoading.
                        ReceiptCheckIntroResult.Effect(startActivity)
                    }
            }.doOnNext {
                // Because this doOnNext sits on the Next pipeline, the step-completed event is
                // tracked only after the uploads have finished and the navigation result has been
                // emitted.
                val properties = mapOf<String, Any>(
                    "batch_id" to analyticsApi.batchId.value,
                    "current_step" to "intro"
                )
                // The batch id reported here comes from the analytics helper rather than from this
                // view model's batchId.
                analyticsApi.analyticsApi.track(
                    AnalyticsEvent(
                        event = "receipt_check.step_completed",
                        properties = properties
                    )
                )
            },
            events.ofType(ReceiptCheckIntroEvent.DeliverySelected::class.java).switchMap { event ->
                viewState.take(1)
                    .flatMap { it.data?.let { data: IntroData -> Observable.just(data) } ?: Observable.empty() }
                    .flatMap { data ->
                        if (roulette.client
                                .evaluate(Features.newExperiment("mp_shopper_txn_receipt_check_ignore_click_with_no_steps")) == "CONTROL" ||
                            !data.hasNoStepsConfigured.contains(event.deliveryId)
                        ) {
                            // The click is handled when the experiment evaluates to CONTROL or
                            // when the delivery is not listed among those with no steps
                            // configured; otherwise it falls through to the ignore branch below.
                            val analyticsProperties = mapOf<String, Any>(
                                "batch_id" to analyticsApi.batchId.value,
                                "delivery_id" to event.deliveryId
                            )
                            // Tracked before the navigation is scheduled, so the event is recorded
                            // even if the timed navigation below is later cancelled by a newer
                            // selection.
                            analyticsApi.analyticsApi.track(
                                AnalyticsEvent(
                                    event = "receipt_check.delivery_selected",
                                    properties = analyticsProperties
                                )
                            )

                            // With more than one delivery, the splash appears at once, the
                            // delivery screen opens after 1200 ms, and the splash is cleared after
                            // 2200 ms; a new selection within that window cancels the pending
                            // timers through switchMap.
                            if (data.receiptCheckOrderDeliveries.size > 1) {
                                // mergeArray subscribes to all three sources together, so the two
                                // delays are both counted from the moment of selection and do not
                                // add up.
                                Observable.mergeArray(
                                    Observable.just<ReceiptCheckIntroResult>(
                                        ReceiptCheckIntroResult.ToggleSplash(
                                            event.deliveryId
                                        )
                                    ),
                                    Observable.timer(1200, TimeUnit.MILLISECONDS, Schedulers.io())
                                        .map { _ ->
                                            ReceiptCheckIntroResult.Effect(
                                                ReceiptCheckIntroEffect.StartActivity(
                                                    Route.ReceiptCheck.Delivery(
                                                        batchId.value,
                                                        event.deliveryId,
                                                        OmegaState.Screen.ReceiptCheck.key
                                                    ),
                                                    finish = false
                                                )
                                            )
                                        },
                                    Observable.timer(2200, TimeUnit.MILLISECONDS, Schedulers.io())
                                        .map { _ ->
                                            ReceiptCheckIntroResult.ToggleSplash(null)
                                        }
                                )
                            } else {
                                // A batch with a single delivery skips the splash and opens the
                                // delivery screen immediately.
                                Observable.just(
                                    ReceiptCheckIntroResult.Effect(
                                        ReceiptCheckIntroEffect.StartActivity(
                                            Route.ReceiptCheck.Delivery(
                                                batchId.value,
                                                event.deliveryId,
                                                OmegaState.Screen.ReceiptCheck.key
                                            ),
                                            finish = false
                                        )
                                    )
                                )
                            }
                        } else {
                            // No result is emitted here, so state, effects and analytics all stay
                            // unchanged for this click.
                            logDebug("receipt check has no steps configured, click is ignored: ${event.deliveryId}")
                            Observable.empty()
                        }
                    }
            }
        )
    }

    /**
     * Only results of type Effect reach the effect stream, and concatMap keeps them in the order
     * they were produced.
     */
    override fun resultsToEffects(results: Observable<ReceiptCheckIntroResult>): Observable<out ReceiptCheckIntroEffect> {
        return results.concatMap {
            if (it is ReceiptCheckIntroResult.Effect) Observable.just(it.effect) else Observable.empty()
        }
    }

    /**
     * isLoading is true only for a Loading result; every other result clears it, except
     * ToggleSplash, which builds its state from the incoming state.
     */
    override fun updateStateWithResult(state: ReceiptCheckIntroState, result: ReceiptCheckIntroResult): ReceiptCheckIntroState {
        val newState = state.copy(isLoading = result is ReceiptCheckIntroResult.Loading)
        return when (result) {
            is ReceiptCheckIntroResult.ScreenLoad -> {
                // A screen load replaces the whole data payload, which later DeliverySelected
                // events read through viewState.
                newState.copy(
                    isLoading = false,
                    data = result.data
                )
            }

            is ReceiptCheckIntroResult.ToggleSplash -> {
                // The splash is looked up in the currently loaded data, so it appears only if that
                // delivery id is present in the RPC delivery list.
                if (result.splashDeliveryId != null) {
                    val delivery = state.data?.receiptCheckOrderDeliveries?.firstOrNull { it.orderDeliveryId == result.splashDeliveryId }
                    // The spec stays null, and no splash is shown, when the delivery is missing or
                    // its formatted customer name is null.
                    val spec = delivery?.let { selected ->
                        selected.customerNameWithLastInitialAndPeriod()?.let { LoadingSplashSpec(it, selected.batchRank) }
                    }
                    state.copy(splashLoadingSpec = spec)
                } else {
                    // A null delivery id, sent by the 2200 ms timer, removes the splash.
                    state.copy(splashLoadingSpec = null)
                }
            }

            else -> newState
        }
    }
}

// Logs through the receipt check team's logger, falling back to the default logger.
private fun logDebug(message: String) {
    // The logger is chosen from the codeowner team constant each time this is called, and
    // TimberLogger is used when that constant is null.
    val team: Team? = Codeowner_sharedshopper_receipt_checkimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.d(message)
}
