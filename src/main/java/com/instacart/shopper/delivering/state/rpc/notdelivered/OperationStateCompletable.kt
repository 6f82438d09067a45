/*
 * Turns a WorkManager operation's state LiveData into a Completable by observing it forever and
 * tying the observer's removal to disposal.
 */
package com.instacart.shopper.delivering.state.rpc.notdelivered

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class OperationStateCompletable(
    private val state: LiveData<Operation.State>
) : CompletableOnSubscribe {
  override fun subscribe(emitter: CompletableEmitter) {
    val observer = StateObserver(emitter)
    DisposeStateObserver(state, observer).let(emitter::setDisposable)
    // If the subscriber has already disposed, observing is skipped, so no observer is left
    // registered.
    if (emitter.isDisposed) return
    state.observeForever(observer)
  }
}
