/*
 * Turns operation states from a LiveData into Completable signals: SUCCESS completes the emitter,
 * FAILURE errors it with the failure's throwable, and any other state is ignored.
 */
package com.instacart.telvaren.v2.auth

import androidx.lifecycle.Observer
import androidx.work.Operation

import io.reactivex.rxjava3.core.CompletableEmitter

class CancelAllWorkObserver constructor(
    private val emitter: CompletableEmitter
) : Observer<Any> {

    override fun onChanged(value: Any) {
        val state = value as Operation.State
        if (state is Operation.State.SUCCESS) {
            emitter.onComplete()
        } else if (state is Operation.State.FAILURE) {
            emitter.tryOnError(state.throwable)
        }
    }
}
