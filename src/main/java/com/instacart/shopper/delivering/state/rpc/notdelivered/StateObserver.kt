/*
 * Turns operation state changes into Completable terminal events: success completes, failure
 * errors, and in-progress keeps waiting.
 */
package com.instacart.shopper.delivering.state.rpc.notdelivered

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter

class StateObserver(
    private val emitter: CompletableEmitter
) : Observer<Operation.State> {
  override fun onChanged(state: Operation.State) {
    when (state) {
      is Operation.State.SUCCESS -> {
        emitter.onComplete()
      }
      is Operation.State.FAILURE -> {
        // tryOnError keeps an error that arrives after disposal from reaching RxJava's global
        // error handler.
        emitter.tryOnError(state.throwable)
      }
      is Operation.State.IN_PROGRESS -> {
        // no-op
      }
    }
  }
}
