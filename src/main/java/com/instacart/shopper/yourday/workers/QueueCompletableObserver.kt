/*
 * Turns work operation state changes into Completable events: SUCCESS completes and FAILURE
 * signals its throwable.
 */
package com.instacart.shopper.yourday.workers

import androidx.lifecycle.Observer
import androidx.work.Operation

import io.reactivex.rxjava3.core.CompletableEmitter

class QueueCompletableObserver(private val emitter: CompletableEmitter) : Observer<Operation.State> {
    override fun onChanged(value: Operation.State) {
        // IN_PROGRESS has no branch and is ignored; tryOnError drops the error if the emitter is
        // already disposed instead of passing it to the global RxJava error handler.
        when (value) {
            is Operation.State.SUCCESS -> emitter.onComplete()
            is Operation.State.FAILURE -> emitter.tryOnError(value.throwable)
        }
    }
}
