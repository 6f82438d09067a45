/*
 * Queues a log upload as a two-step WorkManager chain: a merge job runs first, then an upload job
 * that carries the comment as input.
 */
package com.instacart.telvaren.v2.util

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.instacart.shopper.bug.report.ISDiskLogUploadWorker
import java.util.concurrent.TimeUnit

class DiskLogUploaderImpl(private val workManager: WorkManagerImpl) {

    /**
     * Upload the disk logs
     *
     * @param comment The comment of the logs
     */
    fun upload(comment: String) {
        val merger = OneTimeWorkRequestBuilder<ISDiskLogMergerWorker>().build()

        // The upload waits for a connected network and retries with exponential backoff starting
        // at five seconds.
        val uploader = OneTimeWorkRequestBuilder<ISDiskLogUploadWorker>()
            .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
            .setInputData(workDataOf("comment" to comment))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.SECONDS)
            .build()

        // The uploader starts only after the merger succeeds.
        workManager.beginWith(merger)
            .then(uploader)
            .enqueue()
    }
}
