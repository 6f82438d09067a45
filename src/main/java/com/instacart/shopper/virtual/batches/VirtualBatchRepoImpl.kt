package com.instacart.shopper.virtual.batches

import android.content.Intent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.SyncBatchReplacementBatchRouter
import com.instacart.shopper.batch.offer.exclusivity.BatchOffersLockedByOtherShoppers
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.log.Codeowner_sharedshopper_virtual_batchesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.RpcException
import com.instacart.shopper.virtual.batches.decline.DeclineVirtualBatch
import com.instacart.shopper.virtual.batches.repo.AcceptedDeliveryStoreImpl
import com.instacart.shopper.virtual.batches.repo.BatchAcceptanceApi
import com.instacart.shopper.virtual.batches.repo.BatchAcceptanceApiImpl
import com.instacart.shopper.virtual.batches.repo.FilteredShopperBatchPlan
import com.instacart.shopper.virtual.batches.repo.InMemoryHiddenVirtualBatchStore
import com.instacart.shopper.virtual.batches.repo.InMemoryVirtualBatchStore
import com.instacart.shopper.virtual.batches.repo.VirtualBatchStore
import com.instacart.shopper.virtual.batches.repo.VirtualBatchesPollingPolicy
import com.instacart.shopper.virtual.batches.rpc.RpcVirtualBatchesEndpoint
import com.instacart.shopper.virtual.batches.rpc.VirtualBatchesSupplier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/**
 * The virtual batch offers: fetched while the polling policy allows it (and on refresh), kept in
 * memory, and filtered by the accepted deliveries of their zones, the hidden and declined offers
 * and the offers other shoppers have locked.
 */
class VirtualBatchRepoImpl internal constructor(
    private val endpoint: RpcVirtualBatchesEndpoint,
    private val pollingPolicy: VirtualBatchesPollingPolicy,
    private val acceptedDeliveryStore: AcceptedDeliveryStoreImpl,
    private val batchOffersLockedByOtherShoppers: BatchOffersLockedByOtherShoppers,
    private val declineVirtualBatch: DeclineVirtualBatch,
    private val batchAcceptanceApi: BatchAcceptanceApiImpl,
    private val router: SyncBatchReplacementBatchRouter,
    private val batchRepo: ISBatchRepoApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val computationScheduler: Scheduler,
) : VirtualBatchRepo {

    private val store: VirtualBatchStore = InMemoryVirtualBatchStore()
    private val hiddenStore = InMemoryHiddenVirtualBatchStore()

    /**
     * While the policy allows polling, fetches at once and then every POLL_INTERVAL_SECONDS. A
     * failed fetch is logged and polling goes on. Shared, so all plan subscribers poll once.
     */
    private val polling: Observable<Unit> = pollingPolicy.shouldPoll()
        .switchMap { poll ->
            if (poll) Observable.interval(0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS, computationScheduler) else Observable.never()
        }
        .concatMapCompletable {
            refreshBatches().doOnError { logger().w(it, "Error polling virtual batches") }.onErrorComplete()
        }
        .toObservable<Unit>()
        .share()

    override fun shopperBatchPlan(): Observable<ShopperBatchPlan> {
        val plan = store.state().switchMap { state ->
            val zoneIds = state.virtualBatches.map { it.zoneId }.toSet()
            Observable.combineLatest(
                acceptedDeliveryIds(zoneIds),
                hiddenStore.relay,
                batchOffersLockedByOtherShoppers.batchIds(zoneIds),
                declineVirtualBatch.declinedBatchIds(),
            ) { accepted, hidden, locked, declined ->
                FilteredShopperBatchPlan(state, accepted, hidden, locked, declined) as ShopperBatchPlan
            }
        }
        return Observable.merge(plan, polling.ignoreElements().toObservable())
    }

    // The ids of the deliveries already accepted in these zones, from each zone's channel.
    private fun acceptedDeliveryIds(zoneIds: Set<Long>): Observable<Set<Long>> =
        if (zoneIds.isEmpty()) {
            Observable.just(emptySet())
        } else {
            Observable.combineLatest(zoneIds.map { acceptedDeliveryStore.createCableCarStream(it) }) { lists ->
                lists.flatMap { list -> (list as List<*>).map { (it as com.instacart.shopper.virtual.batches.repo.ISAcceptedDelivery).id } }.toSet()
            }
        }

    override fun refreshBatches(): Completable =
        Single.defer(VirtualBatchesSupplier(endpoint, hiddenStore.relay.value ?: emptySet()))
            .doOnSuccess { result -> result.data?.let { store.put(it) } }
            .ignoreElement()

    /**
     * A shadow lookup reads every fetched offer; otherwise only the offers the plan still shows.
     * Ends after the first emission that no longer holds the batch.
     */
    override fun batch(batchId: Long, isShadowBatch: Boolean): Observable<ISOptional<VirtualBatch>> {
        val batches: Observable<List<VirtualBatch>> = if (isShadowBatch) {
            store.state().map { it.virtualBatches }
        } else {
            shopperBatchPlan().map { it.batches }
        }
        return batches
            .map { list -> ISOptional(list.firstOrNull { it.batchId == batchId }) }
            .takeUntil { !it.isPresent() }
    }

    override fun decline(batchId: Long, eventDescription: String, type: VirtualBatchDeclineType) {
        declineVirtualBatch(batchId, eventDescription, type, false)
            .subscribe({}, { logger().e(it, "Error declining virtual batch") })
    }

    /**
     * Accepts the offer, fetches and stores the accepted batch, then routes to it. An RPC failure
     * of the accept comes out as AcceptBatchException, a failed fetch of the accepted batch as
     * FailedToFetchBatchAfterAcceptException; the offers in memory are dropped once the batch is
     * accepted.
     */
    override fun acceptBatch(batchId: Long, uuid: String?, earnings: String?): Single<Intent> {
        return rxSingle(ioDispatcher) {
            batchAcceptanceApi.accept(BatchAcceptanceApi.AcceptRequest(batchId, uuid.orEmpty(), earnings.orEmpty()))
        }
            .onErrorResumeNext { error ->
                Single.error(
                    if (error is RpcException) {
                        VirtualBatchException.AcceptBatchException(error.httpCode, error.code.orEmpty(), error.error)
                    } else {
                        error
                    }
                )
            }
            .flatMap { accepted ->
                batchRepo.fetchBatchWithOrderDeliveriesAndUpdateLocally(accepted.batchId).onErrorResumeNext { error ->
                    Single.error(if (error is HttpException) VirtualBatchException.FailedToFetchBatchAfterAcceptException(error.response()!!) else error)
                }
            }
            .flatMap { router.route() }
            .doOnSuccess { store.clear() }
    }

    override fun hideVirtualBatch(uuid: String, earnings: String) {
        hiddenStore.relay.accept((hiddenStore.relay.value ?: emptySet()) + HiddenVirtualBatch(uuid, earnings))
    }

    private fun logger(): Logger {
        val team = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    private companion object {
        const val POLL_INTERVAL_SECONDS = 30L
    }
}
