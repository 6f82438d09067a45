/*
 * Removes a StateObserver from the operation's state LiveData when the Rx subscription is
 * disposed, running onDispose on the main thread.
 */
package com.instacart.shopper.delivering.state.rpc.notdelivered

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.android.MainThreadDisposable

class DisposeStateObserver(
    private val state: LiveData<Operation.State>,
    private val observer: StateObserver
) : MainThreadDisposable() {
  override fun onDispose() {
    state.removeObserver(observer)
  }
}
