/*
 * Bridges the LiveData state of a WorkManager Operation into a Completable. SUCCESS completes it,
 * FAILURE errors with the operation's throwable, and other states are ignored. The observer is
 * removed on disposal through MainThreadDisposable, so subscription and disposal belong on the
 * main thread.
 */
package com.instacart.shopper.batch.offer.exclusivity.workers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

internal class OperationStateCompletable(
  private val state: LiveData<Operation.State>
) : CompletableOnSubscribe {
  override fun subscribe(emitter: CompletableEmitter) {
    val observer = Observer<Operation.State> { state ->
      when{
        state is Operation.State.SUCCESS -> emitter.onComplete()
        // tryOnError drops the error if the emitter is already terminated or disposed, rather than
        // reporting it as undeliverable.
        state is Operation.State.FAILURE -> emitter.tryOnError(state.throwable)
      }
    }

    emitter.setDisposable(object : MainThreadDisposable() {
      override fun onDispose() {
        state.removeObserver(observer)
      }
    })

    // Skips observing when disposal happened before registration, so no observer is left attached.
    if (emitter.isDisposed) {
      return
    }

    state.observeForever(observer)
  }
}
