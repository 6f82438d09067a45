/*
 * Builds the work done on leaving checkout: it stops the offline time counter, marks the sessions
 * of the target's deliveries as ready to sync, and starts the sync worker through
 * SaveReceiptImplAction. The three steps are merged, and the final onErrorComplete swallows any
 * error, so leaving checkout does not fail because of them.
 */
package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.dao.offlinetracking.UpdateSessionStatusAction
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import com.instacart.shopper.earnings.batchsummary.usecase.SaveReceiptImplAction
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ExitCheckoutFlowSupplier(
        private val impl: OfflineTrackingEngineImpl,
        private val target: OmegaTarget
) : Supplier<Completable> {

    override fun get(): Completable {
        val logger = connectivityTrackingLogger()
        logger.d("[Connectivity Tracking] onExitCheckoutFlow")

        // Deferred so that StopTrackingSupplier is asked for its Completable only on subscription.
        val stopCounter = Completable.defer(StopTrackingSupplier(impl.offlineTimeCounter))

        // Only a meta that carries delivery IDs has sessions to close; any other meta skips the
        // status update.
        val updateDeliveryIds = (target.meta as? OmegaMetaWithDeliveries)?.orderDeliveryIds

        // Errors are logged as warnings through LogOrProcessConsumer with id 0, which casts its
        // target to Logger.
        val updateSessionCompletable: Completable = if (updateDeliveryIds != null) {
            Completable.fromAction(
                    UpdateSessionStatusAction(
                            updateDeliveryIds,
                            impl.offlineSessionDao,
                            OfflineSessionStatus.READY_TO_SYNC
                    )
            )
                    .subscribeOn(Schedulers.io())
                    .doOnError(LogOrProcessConsumer(logger, 0))
        } else {
            Completable.complete()
        }

        // This step is not put on io, while the status update is, so the worker can start before
        // the sessions are marked.
        val startSyncWorkerCompletable = Completable.fromAction(
                SaveReceiptImplAction(impl.offlineSessionSyncWorkerApi, 1)
        )

        return Completable.mergeDelayError(
                listOf(
                        stopCounter,
                        updateSessionCompletable,
                        startSyncWorkerCompletable
                )
        )
                .onErrorComplete()
    }
}
