/*
 * Bridges an operation's LiveData state into a Completable for stop(). Each subscription registers
 * its own StopCompletableObserver and a StopDisposable that unregisters it.
 */
package com.instacart.shopper.app.health.serveroutage

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

// Completes when the observed operation succeeds and errors when it fails.
class StopCompletableOnSubscribe(private val state: LiveData<Operation.State?>?) :
  CompletableOnSubscribe {
  override fun subscribe(emitter: CompletableEmitter) {
    val observer =
      StopCompletableObserver(emitter)
    // The disposable is set before observing, so an early dispose skips registration. The state
    // must be non-null, and subscription must happen on the main thread.
    emitter.setDisposable(StopDisposable(state, observer))
    if (emitter.isDisposed) {
      return
    }
    state!!.observeForever(observer)
  }
}
