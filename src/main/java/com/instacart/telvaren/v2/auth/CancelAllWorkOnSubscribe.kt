/*
 * Adapts a LiveData of operation states into a Completable: each subscription gets its own
 * observer, registers a disposable that removes that observer, and starts observing only if not
 * already disposed.
 */
package com.instacart.telvaren.v2.auth

import androidx.lifecycle.LiveData
import androidx.work.Operation

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class CancelAllWorkOnSubscribe constructor(
    private val state: LiveData<Operation.State>
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val o = CancelAllWorkObserver(emitter)
        emitter.setDisposable(CancelAllWorkDisposable(state, o))

        if (emitter.isDisposed) {
            return
        }

        state.observeForever(o)
    }
}
