package com.instacart.shopper.approved.mia

import androidx.work.impl.WorkManagerImpl
import javax.inject.Inject

/**
 * Holds the WorkManager that ApprovedMiaSubmitSupplier uses to enqueue uploads.
 */
class ISApprovedMiaApiImpl @Inject constructor(
    val workManager: WorkManagerImpl
) {
}
