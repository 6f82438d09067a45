/*
 * Forwards enqueue operation states to a CompletableEmitter: SUCCESS completes it and FAILURE
 * errors it with the operation's throwable.
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter

internal class TipThanksWorkerQueueObserver(
    private val emitter: CompletableEmitter
) : Observer<Operation.State> {

    override fun onChanged(state: Operation.State) {
        // IN_PROGRESS is ignored, so the Completable stays pending. tryOnError keeps an error
        // after disposal away from RxJava's global error handler.
        when (state) {
            is Operation.State.SUCCESS -> emitter.onComplete()
            is Operation.State.FAILURE -> emitter.tryOnError(state.throwable)
        }
    }
}
