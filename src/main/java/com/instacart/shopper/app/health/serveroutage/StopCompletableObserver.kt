/*
 * Maps WorkManager operation states onto a Completable. SUCCESS completes it, FAILURE errors it
 * with the failure's throwable, and in-progress states or null are ignored.
 */
package com.instacart.shopper.app.health.serveroutage

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter

internal class StopCompletableObserver : Observer<Operation.State?> {
  private val emitter: CompletableEmitter

  constructor(_emitter: CompletableEmitter) {
    emitter = _emitter
  }

  override fun onChanged(t: Operation.State?) {
    if (t is Operation.State.SUCCESS) {
      emitter.onComplete()
    } else if (t is Operation.State.FAILURE) {
      emitter.tryOnError(t.throwable)
    }
  }
}
