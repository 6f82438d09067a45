/*
 * Completes or fails the emitter on an operation's success or failure; other states are ignored.
 */
package com.instacart.shopper.lfw

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter

class LiveDataCompletionObserver<T>(private val emitter: CompletableEmitter) : Observer<Operation.State> {
    override fun onChanged(t: Operation.State) {
        if (t is Operation.State.SUCCESS) {
            emitter.onComplete()
        } else if (t is Operation.State.FAILURE) {
            // tryOnError skips the global error handler if the emitter is already disposed.
            emitter.tryOnError(t.throwable)
        }

    }
}
