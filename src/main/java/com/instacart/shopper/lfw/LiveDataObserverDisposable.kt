/*
 * Stops observing operation state on disposal; MainThreadDisposable runs onDispose on the main
 * thread, as LiveData's removeObserver requires.
 */
package com.instacart.shopper.lfw

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.android.MainThreadDisposable

class LiveDataObserverDisposable(
    private val state: LiveData<Operation.State>,
    private val observer: LiveDataCompletionObserver<Operation.State>
) : MainThreadDisposable() {
    override fun onDispose() {
        state.removeObserver(observer)
    }
}
