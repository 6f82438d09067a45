/*
 * Removes the LiveData observer on disposal; MainThreadDisposable runs onDispose on the main
 * thread, as LiveData requires.
 */
package com.instacart.shopper.delivering.state.rpc.attestation

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.android.MainThreadDisposable

internal class OperationStateDisposable(
  private val state: LiveData<Operation.State>,
  private val observer: OperationStateObserver
) : MainThreadDisposable() {
  override fun onDispose() {
    state.removeObserver(observer)
  }
}
