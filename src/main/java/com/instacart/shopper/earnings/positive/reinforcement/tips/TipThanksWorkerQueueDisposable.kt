/*
 * On dispose, detaches the forever observer from the enqueue state. MainThreadDisposable runs
 * onDispose on the main thread, where LiveData requires removeObserver to be called.
 */
package com.instacart.shopper.earnings.positive.reinforcement.tips

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.android.MainThreadDisposable

internal class TipThanksWorkerQueueDisposable(
    private val state: LiveData<Operation.State>,
    private val observer: TipThanksWorkerQueueObserver
) : MainThreadDisposable() {

    override fun onDispose() {
        state.removeObserver(observer)
    }
}
