/*
 * Ends a subscription by detaching the queue observer from the operation state LiveData;
 * MainThreadDisposable runs onDispose on the main thread, where LiveData observer removal must
 * happen.
 */
package com.instacart.shopper.yourday.workers

import androidx.lifecycle.LiveData
import androidx.work.Operation

import io.reactivex.rxjava3.android.MainThreadDisposable

class QueueCompletableDisposable(
    private val state: LiveData<Operation.State>,
    private val observer: QueueCompletableObserver,
) : MainThreadDisposable() {
    override fun onDispose() {
        state.removeObserver(observer)
    }
}
