/*
 * When run as an Rx Action, queues one network-constrained background download that passes the
 * signed URL, file name and destination path to the worker as input data.
 */
package com.instacart.shopper.file.downloader

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.instacart.shopper.workers.networkRequiredConstraint
import io.reactivex.rxjava3.functions.Action

class FileDownloadWorkerEnqueueAction(
    private val impl: FileDownloadWorkerApiImpl,
    private val info: FileDownloadInfo
) : Action {
    override fun run() {
        // The key is the file name alone, so any two downloads with the same name share one unique
        // work slot.
        val uniqueName = "file_download:${info.fileName}"

        val request = OneTimeWorkRequestBuilder<FileDownloadWorker>()
            .setInputData(
                workDataOf(
                    "file_url" to info.signedUrl,
                    "file_name" to info.fileName,
                    "destination" to info.destination.toString()
                )
            )
            .setConstraints(networkRequiredConstraint)
            .build()

        // With REPLACE, any pending or running work under this name is cancelled and this request
        // takes its place.
        impl.workManager.enqueueUniqueWork(
            uniqueName,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
