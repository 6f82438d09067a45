/*
 * Creates a Completable that follows a LiveData of work operation state by pairing a
 * QueueCompletableObserver with a disposable that removes it.
 */
package com.instacart.shopper.yourday.workers

import androidx.lifecycle.LiveData
import androidx.work.Operation

import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class QueueCompletableOnSubscribe(
    private val state: LiveData<Operation.State>,
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val observer = QueueCompletableObserver(emitter)
        // The disposable is set first so a dispose during subscription still removes the observer,
        // and the isDisposed check skips registering once disposed; observeForever must run on the
        // main thread.
        emitter.setDisposable(QueueCompletableDisposable(state, observer))

        if (!emitter.isDisposed) {
            state.observeForever(observer)
        }
    }
}
