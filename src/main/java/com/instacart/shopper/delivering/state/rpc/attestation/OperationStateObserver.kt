/*
 * Turns WorkManager operation states into Completable signals. IN_PROGRESS is ignored, so the
 * Completable waits for a terminal state, and tryOnError keeps late errors away from RxJava's
 * global handler.
 */
package com.instacart.shopper.delivering.state.rpc.attestation

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter

internal class OperationStateObserver(
  private val emitter: CompletableEmitter
) : Observer<Operation.State> {
  override fun onChanged(state: Operation.State) {
    when (state) {
      is Operation.State.SUCCESS -> emitter.onComplete()
      is Operation.State.FAILURE -> emitter.tryOnError(state.throwable)
    }
  }
}
