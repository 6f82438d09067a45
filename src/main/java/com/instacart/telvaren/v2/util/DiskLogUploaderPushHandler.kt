/*
 * Handles push messages that ask for logs: when the helper recognises one, it starts the disk log
 * upload and reports the push as handled.
 */
package com.instacart.telvaren.v2.util

import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Single

class DiskLogUploaderPushHandler(
    private val helper: PushNotificationHelper,
    private val diskLogUploader: DiskLogUploaderImpl,
) : PushHandler {

    override fun handlePush(data: Map<String, String>, fromFirebase: Boolean): Single<Boolean> {
        // The upload is only queued, not awaited, so true is returned at once.
        return if (helper.isUploadLogs(data)) {
            diskLogUploader.upload(UPLOAD_LOGS_REASON)
            Single.just(true)
        } else {
            Single.just(false)
        }
    }

    private companion object {
        /**
         * Upload reason for logs requested by a push notification
         */
        const val UPLOAD_LOGS_REASON = "PushNotification"
    }
}
