/*
 * Unlocks a lockable batch offer once its evaluation ends, inside the acceptance VM's streams.
 * UnlockingPredicate exposes isLockable for filtering present models. UnlockingFlatMapper waits
 * for the end signal and starts the exclusivity worker with Unlock. UnlockingResultMapper turns
 * each finished unlock into a no-op result.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.NoOpResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.batch.offer.exclusivity.workers.BatchOfferExclusivityWorker
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.io.Serializable

/**
 * Reads a present model's isLockable flag, for the property-reading filter.
 */
internal val UnlockingPredicate: Serializable = BatchOptionalData.BatchPresentModel::isLockable as Serializable

/**
 * A lockable offer is unlocked again once its evaluation ends, whatever the reason.
 */
internal class UnlockingFlatMapper(
    private val vm: BatchAcceptanceVM
) : Function<BatchOptionalData.BatchPresentModel, Observable<Unit>> {
    /**
     * take(1) lets only the first end signal after subscription start an unlock. If the relay
     * never emits, no unlock is started.
     */
    override fun apply(model: BatchOptionalData.BatchPresentModel): Observable<Unit> =
        vm.endBatchEvaluationRelay
            .take(1)
            .flatMap {
                // andThen emits one Unit only after start completes; an error from start is passed
                // down instead.
                vm.batchOfferExclusivity
                    .start(vm.batchData.batchId, model.metadata, BatchOfferExclusivityWorker.Config.Action.Unlock)
                    .andThen(Observable.just(Unit))
            }
}

/**
 * Unlocking changes no state.
 */
internal object UnlockingResultMapper : Function<Unit, ISLce<ViewResult>> {
    override fun apply(unit: Unit): ISLce<ViewResult> = ISLce.Content(NoOpResult)
}
