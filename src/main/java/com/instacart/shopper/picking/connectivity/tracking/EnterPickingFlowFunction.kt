/*
 * Reconciles stored offline sessions with a batch's deliveries when picking begins.
 * onEnterPickingFlow reads the not completed and ready to sync sessions, zips them with the batch
 * through EnterPickingFlowCombiner, and passes the triple to EnterPickingFlowFunction. That
 * function builds two Completables: one inserts a session for each delivery that lacks one, and
 * the other resets the status of the existing sessions. Both are merged so they run concurrently,
 * and their database work is subscribed on the io scheduler.
 */
package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.dao.offlinetracking.InsertOfflineSessionAction
import com.instacart.shopper.dao.offlinetracking.UpdateSessionStatusAction
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.offlinetracking.OfflineSession
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.picking.utils.mwbAwareWarehouse
import com.instacart.shopper.picking.utils.mwbAwareWarehouseLocation

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

internal class EnterPickingFlowFunction(
        private val impl: OfflineTrackingEngineImpl,
        private val metaWithWarehouse: OmegaMetaWithWarehouse
) : Function<Triple<ISBatch?, List<OfflineSession>, List<ISOrderDelivery>?>, Completable> {

    override fun apply(triple: Triple<ISBatch?, List<OfflineSession>, List<ISOrderDelivery>?>): Completable {
        val localBatch = triple.first
        val offlineSessions = triple.second
        val deliveries = triple.third

        // Inserts need both a batch and its filtered deliveries. A delivery that already has a
        // loaded session, in either status, is skipped, so it gets no second session from this
        // call.
        val insertSessionCompletable = if (deliveries != null && localBatch != null) {
            val sessionIds = offlineSessions.map { it.orderDeliveryId }
            // flatMapCompletable runs the inserts in parallel. Any insert error disposes the other
            // pending inserts, and onErrorComplete then turns that error into a normal completion.
            Observable.fromIterable(deliveries)
                    .filter { !sessionIds.contains(it.id) }
                    .flatMapCompletable { delivery ->
                        val warehouse = localBatch.mwbAwareWarehouse(metaWithWarehouse)
                        // Warehouse and location are resolved from the same batch and meta for
                        // every delivery. If either is missing, the insert falls back to id 0 and
                        // an empty name instead of failing.
                        val warehouseLocation = localBatch.mwbAwareWarehouseLocation(metaWithWarehouse)
                        connectivityTrackingLogger().d("[Connectivity Tracking] [BatchId-${localBatch.id}]Insert [${delivery.id}]")
                        Completable.fromAction(
                                InsertOfflineSessionAction(
                                        impl.offlineSessionDao,
                                        delivery.id,
                                        localBatch.id,
                                        warehouse?.id ?: 0L,
                                        warehouse?.name ?: "",
                                        warehouseLocation?.id ?: 0L
                                )
                        ).subscribeOn(Schedulers.io())
                    }
                    .onErrorComplete()
        } else Completable.complete()

        // Stays complete when there is no delivery list or no sessions were loaded. Otherwise each
        // loaded session falls into exactly one of the two groups below.
        val clearStaleCompletable: Completable
        if (deliveries != null) {
            if (offlineSessions.isNotEmpty()) {
                val deliveryIds = deliveries.map { it.id }
                val sessionIds = offlineSessions.map { it.orderDeliveryId }

                // Example: deliveries [1, 2] with sessions for [2, 3] give notExistIds [3] and
                // existIds [2]. Session 3 becomes READY_TO_SYNC and session 2 is set to
                // NOT_COMPLETED.
                val notExistIds = sessionIds.filter { !deliveryIds.contains(it) }
                val existIds = sessionIds.filter { deliveryIds.contains(it) }

                // Sessions whose delivery is no longer in the batch become ready to sync
                val updateReadyToSync = Completable.fromAction(
                        UpdateSessionStatusAction(
                                notExistIds,
                                impl.offlineSessionDao,
                                OfflineSessionStatus.READY_TO_SYNC
                        )
                )
                        .subscribeOn(Schedulers.io())
                        .doOnComplete { connectivityTrackingLogger().d("[Connectivity Tracking] Update $notExistIds to ready to sync status") }

                // Setting matching sessions to NOT_COMPLETED also reopens any that were already
                // READY_TO_SYNC.
                val updateNotComplete = Completable.fromAction(
                        UpdateSessionStatusAction(
                                existIds,
                                impl.offlineSessionDao,
                                OfflineSessionStatus.NOT_COMPLETED
                        )
                )
                        .subscribeOn(Schedulers.io())
                        .doOnComplete { connectivityTrackingLogger().d("[Connectivity Tracking] Update $existIds to not completed status") }

                // mergeDelayError lets both updates finish before it reports an error, and
                // onErrorComplete then drops that error.
                clearStaleCompletable = Completable.mergeDelayError(listOf(updateReadyToSync, updateNotComplete))
                        .onErrorComplete()
            } else {
                clearStaleCompletable = Completable.complete()
            }
        } else clearStaleCompletable = Completable.complete()

        // Each branch already swallows its own errors. The inserts only touch deliveries with no
        // session, and the updates only touch existing sessions, so the two branches never act on
        // the same delivery.
        return Completable.mergeDelayError(
                listOf(
                        insertSessionCompletable,
                        clearStaleCompletable
                )
        )
    }
}

/** Opens sessions for the batch's deliveries that have none and updates the status of the others. */
fun OfflineTrackingEngineImpl.onEnterPickingFlow(meta: OmegaMetaWithWarehouse, deliveryIds: List<Long>): Completable {
    // Each status query takes only its first emission, and the two lists are concatenated. This is
    // why ready to sync sessions count as existing and can be reopened.
    val sessions = offlineSessionDao.selectByStatus(OfflineSessionStatus.NOT_COMPLETED).firstOrError()
        .zipWith(offlineSessionDao.selectByStatus(OfflineSessionStatus.READY_TO_SYNC).firstOrError()) { a, b -> a + b }
    // Unlike the inner branches, a failure while loading the batch or the sessions is not caught,
    // so it errors the returned Completable.
    return Single.zip(
        batchRepo.batchOnce((meta as OmegaMeta).batchId(), false),
        sessions,
        EnterPickingFlowCombiner(deliveryIds)
    ).flatMapCompletable(EnterPickingFlowFunction(this, meta))
}
