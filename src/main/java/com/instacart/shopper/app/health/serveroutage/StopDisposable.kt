/*
 * Removes the stop observer from the operation state when disposed. MainThreadDisposable runs
 * onDispose on the main thread.
 */
package com.instacart.shopper.app.health.serveroutage

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.android.MainThreadDisposable

internal class StopDisposable(
  private val state: LiveData<Operation.State?>?,
  private val observer: StopCompletableObserver
) : MainThreadDisposable() {
  public override fun onDispose() {
    // The state must be non-null here, or the !! throws during disposal.
    state!!.removeObserver(observer)
  }
}
