/*
 * Bridges the LiveData enqueue state into a Completable: an observer forwards SUCCESS or FAILURE
 * to the emitter, and a disposable removes that observer when the subscription ends.
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class TipThanksWorkerQueueCompletable(private val state: LiveData<Operation.State>) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val observer = TipThanksWorkerQueueObserver(emitter)
        emitter.setDisposable(TipThanksWorkerQueueDisposable(state, observer))

        // The disposable is set before observing, so a subscription disposed early has already run
        // removeObserver. Returning here keeps an observer from being added that nothing would
        // ever remove.
        if (emitter.isDisposed) {
            return
        }

        state.observeForever(observer)
    }
}
