package com.instacart.telvaren.v2.util

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.UUID

/**
 * Once a SingleEmitter subscribes, this observes the LiveData forever for updates, then emits the work info
 */
class DiskLogMergeOnlyWorkInfoSingle<T>(
    private val liveData: LiveData<WorkInfo?>,
    private val id: UUID
) : SingleOnSubscribe<WorkInfo> {

    override fun subscribe(emitter: SingleEmitter<WorkInfo>) {
        val observer = DiskLogMergeOnlyWorkInfoObserver<T>(emitter, id)

        // This callback will only be called when SingleEmitter is disposed
        // This can happen either because of noting listening on/off or completed
        emitter.setCancellable(DiskLogMergeOnlyCancellable(liveData, observer))

        // We're already disposed, no need to continue
        if (emitter.isDisposed) return

        // observeForever must run on the main thread. A value the LiveData already holds is
        // delivered at once.
        liveData.observeForever(observer)
    }
}
