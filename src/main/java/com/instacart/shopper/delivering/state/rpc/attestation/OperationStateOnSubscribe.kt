/*
 * Bridges a LiveData operation state into a Completable subscription. The disposable is set before
 * observing, and the isDisposed check avoids registering an observer that nothing would remove.
 */
package com.instacart.shopper.delivering.state.rpc.attestation

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

internal class OperationStateOnSubscribe(
  private val state: LiveData<Operation.State>
) : CompletableOnSubscribe {

  override fun subscribe(emitter: CompletableEmitter) {
    val observer = OperationStateObserver(emitter)
    emitter.setDisposable(OperationStateDisposable(state, observer))
    if (emitter.isDisposed) return
    state.observeForever(observer)
  }
}
