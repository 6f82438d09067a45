/*
 * Detaches a WorkInfo observer from its LiveData when the Rx emitter holding this is cancelled or
 * terminates.
 */
package com.instacart.telvaren.v2.util

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import io.reactivex.rxjava3.functions.Cancellable

class DiskLogMergeOnlyCancellable<T>(
    private val liveData: LiveData<WorkInfo?>,
    private val observer: DiskLogMergeOnlyWorkInfoObserver<T>
) : Cancellable {

    override fun cancel() {
        liveData.removeObserver(observer)
    }
}
