package com.instacart.telvaren.v2.util

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.UUID

class DiskLogMergeOnlyWorkInfoObserver<T>(private val emitter: SingleEmitter<WorkInfo>, private val id: UUID) : Observer<WorkInfo?> {

    override fun onChanged(info: WorkInfo?) {
        // Already disposed, do not emit anything
        if (emitter.isDisposed) return

        // The first info in a finished state completes the Single. Unfinished states are ignored.
        if (info != null) {
            if (info.state.isFinished) emitter.onSuccess(info)
        } else {
            // Null means WorkManager knows no job with this id. tryOnError stays silent if the
            // Single has already terminated.
            emitter.tryOnError(IllegalArgumentException("Unknown WorkManager Job[$id]"))
        }
    }
}
