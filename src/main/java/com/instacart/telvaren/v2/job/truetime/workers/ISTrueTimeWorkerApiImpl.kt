/*
 * Schedules the TrueTime worker as unique periodic work that runs every 15 minutes while a network
 * connection is available.
 */
package com.instacart.telvaren.v2.job.truetime.workers

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import com.instacart.shopper.log.TimberLogger
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ISTrueTimeWorkerApiImpl @Inject constructor(val workManager: WorkManagerImpl) {

    fun doTrueTimePeriodicSync() {
        TimberLogger.v("periodicSync called")
        val truetimeWorker = PeriodicWorkRequestBuilder<ISTrueTimeWorker>(
            15,
            TimeUnit.MINUTES,
        )
            .setConstraints(networkRequiredConstraint)
            .addTag("tag_true_time_sync:periodic")
            .build()

        // KEEP leaves an already enqueued request with this unique name in place, so repeated
        // calls do not restart the 15 minute schedule.
        workManager.enqueueUniquePeriodicWork(
            "tag_true_time_sync:periodic",
            ExistingPeriodicWorkPolicy.KEEP,
            truetimeWorker
        )
    }

    companion object {
        /**
         * The constraint is built once and reused by every request this class builds.
         */
        @JvmField
        val networkRequiredConstraint: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
