package com.instacart.shopper.safety.alert.data

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.TimeUnit

/**
 * WorkManager implementation for jobs related to safety incidents.
 */
class SafetyAlertWorkManagerImpl(val workManager: WorkManagerImpl) {

  /**
   * Schedules the sync task to occur with a delay in seconds.
   *
   * The task runs once and requires a network connection; any pending clear task is cancelled.
   */
  internal fun scheduleSyncTask(delayInSeconds: Long) {
    val workRequest = OneTimeWorkRequestBuilder<SafetyIncidentSyncWorker>()
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .setInitialDelay(delayInSeconds, TimeUnit.SECONDS)
        .build()

    // Cancelling the clear task first stops a pending clear from wiping incidents while polling
    // resumes. REPLACE keeps a single pending sync, so each call restarts the delay.
    workManager.apply {
      cancelUniqueWork("safety-incident-clear-items")
      enqueueUniqueWork("safety-incident-sync-items", ExistingWorkPolicy.REPLACE, workRequest)
    }
  }
}
