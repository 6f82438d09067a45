/*
 * Drives a screen where the shopper waits while the bags of one delivery in a batch are found,
 * then moves them on to bag scanning. UI events come in through accept, and batch updates come
 * from the repository. eventToResults merges five streams into ISLce-wrapped results: back
 * navigation, contacting the shopper, screen copy derived from the batch, automatic advance to the
 * next bag-scan screen, and a bag poller. resultsToEffects turns errors and a few result types
 * into one-shot effects. updateStateWithResult folds only BatchUpdated into state. The starting
 * state is loading, with a toolbar title from findBagHeaderTitle.
 */
package com.instacart.shopper.picking.bagscan.findbags

import com.instacart.shopper.picking.bagscan.TotePickingRouletteImpl
import androidx.annotation.StringRes
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.hasFoundAllBags
import com.instacart.shopper.ext.retryAfter
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.picking.bagscan.BagScanRouterImpl
import com.instacart.shopper.picking.bagscan.api.BagPollApiImpl
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.utils.isSplit
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * featureFlags is read only once, to choose the initial toolbar title, and is not kept as a field.
 */
class FindBagsVM(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val batchRepoApi: ISBatchRepoApi,
    private val bagScanRouter: BagScanRouterImpl,
    private val bagPollApi: BagPollApiImpl,
    private val omegaScreen: ISOptional<OmegaState.Screen>,
    featureFlags: TotePickingRouletteImpl,
) :
    ISMviVM<Event, Result, State, Effect>(
        State(
            loading = true,
            bagsReady = false,
            toolbarTitle = findBagHeaderTitle(featureFlags, omegaScreen)
        )
    ), Consumer<Event> {

    /**
     * Implementing Consumer lets a view subscribe this VM directly to its event sources; every
     * event goes through processInput.
     */
    override fun accept(event: Event) {
        processInput(event)
    }

    override fun eventToResults(events: Observable<Event>): Observable<ISLce<Result>> {
        val clickNavigationBackResult = events.ofType(Event.ClickNavigationBack::class.java)
            .map<ISLce<Result>> { ISLce.Content(Result.NavigationBack()) }

        val clickContactShopperResult = events.ofType(Event.ClickContactShopper::class.java)
            .switchMap {
                // Inside switchMap, a new click cancels any lookup still running, so only the
                // latest click can emit a result.
                val orderDelivery = batchRepoApi.batchOnce(batchId.value, true)
                    .flatMapMaybe { optional ->
                        val batch = optional.value
                        // When the batch is absent the Maybe is empty, so this click produces only
                        // the Loading emitted below.
                        if (batch != null) Maybe.just(batch) else Maybe.empty()
                    }
                    .flatMapObservable { batch ->
                        val delivery = batch.orderDeliveries.first()
                        // first() above throws on a batch with no deliveries; that error becomes
                        // ISLce.Error through onErrorReturn. Note that the batch's first delivery
                        // is used here, not the one matching deliveryId.
                        Observable.just<Result>(
                            Result.ContactShopper(delivery)
                        )
                    }
                    .map { ISLce.Content(it) as ISLce<Result> }
                    .onErrorReturn { ISLce.Error(throwable = it) }
                // Loading goes out before the lookup result; updateStateWithResult ignores it.
                Observable.concatArray(Observable.just<ISLce<Result>>(ISLce.Loading()), orderDelivery)
            }

        val batchStream = batchRepoApi.batchStream(batchId.value, true)
        val batchUpdatesResult = batchStream.map { it.value() }
            .switchMap { batch ->
                Observable.fromSupplier {
                    // Deliveries without bags, deliveries whose bags are all found, and the rest still to find
                    val missingBags = batch.orderDeliveries.filter { it.bags.isEmpty() }
                    // Example: deliveries A (no bags), B (all found) and C (some unfound) give
                    // missingBags=[A], allBagsFound=[B] and needToFind=[C].
                    val allBagsFound = batch.orderDeliveries.filter { it.bags.hasFoundAllBags() }
                    val needToFind = batch.orderDeliveries
                        .minus(missingBags)
                        .minus(allBagsFound)

                    // The runner flag reaches state only when bagsReady is true; see
                    // updateStateWithResult.
                    val isRunnerBatch = omegaScreen.value?.isScanBagsForRunning() == true
                    val delivery = batch.orderDeliveries.find { it.id == deliveryId }
                    val isSplitOrder = delivery?.isSplit() == true
                    val title =
                        if (isSplitOrder) R.string.find_bags_wait_title_order_split else R.string.find_bags_wait_title
                    val description =
                        if (isSplitOrder) R.string.find_bags_wait_message_order_split else R.string.find_bags_wait_message

                    // Only the middle branch reports bagsReady=false: no delivery still has bags
                    // to find and at least one has none. With A and B only, bagsReady is false.
                    // With only B, or with no deliveries, it falls to the last branch and is true.
                    if (needToFind.any()) {
                        Result.BatchUpdated(
                            title = title,
                            bagsReady = true,
                            isRunnerBatch = isRunnerBatch,
                            isSplitOrder = isSplitOrder,
                            description = description
                        )
                    } else if (missingBags.any()) {
                        Result.BatchUpdated(
                            title = title,
                            bagsReady = false,
                            isRunnerBatch = isRunnerBatch,
                            isSplitOrder = isSplitOrder,
                            description = description
                        )
                    } else {
                        Result.BatchUpdated(
                            title = title,
                            bagsReady = true,
                            isRunnerBatch = isRunnerBatch,
                            isSplitOrder = isSplitOrder,
                            description = description
                        )
                    }
                }.map<ISLce<Result>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(throwable = it) }
            }

        // Moves on once this delivery has bags that are not all found yet
        val moveToNextScreenOnLoop = batchRepoApi.batchStream(batchId.value, true).map { it.value() }.switchMap { batch ->
            Observable.defer<Result> {
            // defer re-runs this check on each batch emission. first() throws if no delivery
            // matches deliveryId, which surfaces as Effect.Error.
            val delivery = batch.orderDeliveries.first { it.id == deliveryId }

            // Advances once this delivery has bags and at least one is unfound. For example, bags
            // [found, unfound] route onward, while no bags or all found wait.
            if (delivery.bags.isNotEmpty() && !delivery.bags.hasFoundAllBags()) {
                bagScanRouter.nextScreen(batchId.value, deliveryId)
                    .map<Result> { Result.EffectResult(Effect.NextStep(it)) }
                    .toObservable()
            } else {
                // Emits nothing, so the screen stays until a later batch emission meets the
                // condition.
                Observable.empty()
            }
            }.map { ISLce.Content(it) as ISLce<Result> }
                .onErrorReturn { ISLce.Error(throwable = it) }
        }

        // Loading is emitted before the first batch check, but it leaves state unchanged.
        val moveToNextScreenOnLoopForceRefetch = Observable.concatArray(
            Observable.just<ISLce<Result>>(ISLce.Loading()),
            moveToNextScreenOnLoop
        )

        // Polls for bags, retrying 5 seconds after a failure
        val poller = bagPollApi.pollForBags(batchId.value)
            .ignoreElements()
            .retryWhen(retryAfter(5_000, TimeUnit.MILLISECONDS, Schedulers.io()))

        // ignoreElements means the poller adds no results to the merge. Merging it keeps polling
        // alive for as long as results are subscribed, and retryWhen restarts it after failures.
        val pollerResult = poller.toObservable<ISLce<Result>>()

        // Each source is handled independently, so a click stream and the batch streams run side
        // by side.
        return Observable.mergeArray(
            clickNavigationBackResult,
            clickContactShopperResult,
            batchUpdatesResult,
            moveToNextScreenOnLoopForceRefetch,
            pollerResult
        )
    }

    override fun resultsToEffects(lces: Observable<ISLce<Result>>): Observable<Effect> {
        return lces.flatMap({ lce ->
            if (lce is ISLce.Error) {
                // An Error from any merged stream becomes Effect.Error here, before the content is
                // inspected.
                return@flatMap Observable.just(Effect.Error(lce.throwable))
            }
            // BatchUpdated and any other result type produce no effect, because they only feed
            // state.
            when (val result = lce.content()) {
                is Result.EffectResult -> Observable.just(result.effect)
                is Result.ContactShopper -> Observable.just(
                    Effect.ContactShopper(
                        deliveryId = result.orderDelivery.id,
                        shopperPhone = result.orderDelivery.picker?.phone
                    )
                )
                is Result.NavigationBack -> Observable.just(Effect.NavigationBack())
                else -> Observable.empty()
            }
        }, false)
    }

    override fun updateStateWithResult(state: State, lce: ISLce<Result>): State {
        // loading starts true and turns false only on the first BatchUpdated; Loading and Error
        // results return the state unchanged.
        return when (val result = lce.content()) {
            is Result.BatchUpdated -> state.copy(
                loading = false,
                bagsReady = result.bagsReady,
                isRunnerBatch = result.bagsReady && result.isRunnerBatch,
                title = result.title,
                isSplitOrder = result.isSplitOrder,
                description = result.description
            )
            else -> state
        }
    }
}

/**
 * The runner wording needs both the feature flag on and the current screen scanning bags for
 * running; otherwise the default title is used.
 */
@StringRes
private fun findBagHeaderTitle(
    featureFlags: TotePickingRouletteImpl,
    omegaScreen: ISOptional<OmegaState.Screen>,
) : Int =
    if(
        featureFlags.isTotePickingRunnerCopyEnabled() &&
        omegaScreen.value?.isScanBagsForRunning() == true
    ) {
        R.string.tote_picking_find_bag_header_title
    } else {
        R.string.find_bag_header_title
    }
