/*
 * Bundles the WorkManager and JSON serializer that EnqueueLicenseScanWork uses to enqueue scan
 * uploads.
 */
package com.instacart.shopper.license.capture.scan.worker

import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.moshi.serialization.MoshiSerializer

class LicenseScanWorkerApiImpl(
    val workManager: WorkManagerImpl,
    val serializer: MoshiSerializer
)
