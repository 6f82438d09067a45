package com.instacart.shopper.picking.connectivity.tracking.syncworker

import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.earnings.batchsummary.usecase.SaveReceiptImplAction

/**
 * Holds the WorkManagerImpl it is given as a public property.
 */
class OfflineSessionSyncWorkerApiImpl(val workManager: WorkManagerImpl) {
    /** Schedules the offline session sync worker (kept when one is already pending). */
    fun sync() {
        SaveReceiptImplAction(this, 1).run()
    }
}
