/*
 * Bridges a WorkManager operation's LiveData state into an Rx Completable by observing it until it
 * reaches success or failure.
 */
package com.instacart.shopper.lfw

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class LiveDataCompletableOnSubscribe(private val state: LiveData<Operation.State>) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val observer = LiveDataCompletionObserver<Operation.State>(emitter)

        // Set before observing, so a disposal at any point removes the observer.
        emitter.setDisposable(LiveDataObserverDisposable(state, observer))

        if (emitter.isDisposed) return
        state.observeForever(observer)
    }
}
