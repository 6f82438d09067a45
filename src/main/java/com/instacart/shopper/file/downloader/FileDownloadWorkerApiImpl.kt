/*
 * Holds the WorkManager that download enqueue actions submit their work to.
 */
package com.instacart.shopper.file.downloader

import androidx.work.impl.WorkManagerImpl

class FileDownloadWorkerApiImpl(
    val workManager: WorkManagerImpl
) {
}
