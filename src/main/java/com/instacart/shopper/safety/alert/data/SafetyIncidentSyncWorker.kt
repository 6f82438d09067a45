package com.instacart.shopper.safety.alert.data

import android.content.Context
import android.os.Bundle
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Worker used to sync safety incidents and schedule the next poll.
 */
internal class SafetyIncidentSyncWorker(
  context: Context,
  params: WorkerParameters
) : ISRxWorker<SafetyIncidentSyncWorker.Parent>(context, params) {

  @Inject lateinit var pollingUseCase: SafetyAlertPollingUseCase
  @Inject lateinit var workManager: SafetyAlertWorkManagerImpl

  override fun workSingle(): Single<Result> {
    // In the background nothing is fetched. A fixed Poll(30) just reschedules the next sync in 30
    // seconds.
    val result = if (!pollingUseCase.appLifecycle.isForegroundSync()) {
      // Poll after waiting in background; do not directly sync via rest data.
      Single.just<CacheResult>(CacheResult.Poll(30L))
    } else {
      pollingUseCase.getLatestIncidents()
    }
        .doAfterSuccess { cacheResult ->
          when (cacheResult) {
            is CacheResult.Poll -> {
              val interval = cacheResult.waitDurationInSeconds
              // A zero or negative interval means no next poll. Incidents are then cleared after 5
              // minutes, and the clear task has no network constraint.
              if (interval > 0) {
                workManager.scheduleSyncTask(interval)
              } else {
                logger().i("Missing poll interval; clearing alerts after delay")

                // Start the clear process after a delay.
                val workRequest = OneTimeWorkRequestBuilder<SafetyIncidentClearWorker>()
                    .setInitialDelay(5L, TimeUnit.MINUTES)
                    .build()

                // Cancelling the sync means that only the clear stays pending. Rescheduling a sync
                // later cancels this clear.
                workManager.workManager.apply {
                  // Cancel any pending sync task and replace it with the clear task.
                  cancelUniqueWork("safety-incident-sync-items")
                  enqueueUniqueWork(
                      "safety-incident-clear-items",
                      ExistingWorkPolicy.REPLACE,
                      workRequest
                  )
                }
              }
            }
            else -> {} // other results are ignored
          }
        }

    // On error doAfterSuccess never runs, so no next sync is scheduled and polling stops until
    // something calls scheduleSyncTask again.
    return result
        .map<Result> { Result.Success() }
        .onErrorReturn { t ->
          logger().w(t, "Unexpected issue on incident sync; incident(s) may be shown beyond closure")
          // Stop polling on unexpected errors.
          Result.Failure()
        }
  }

  override fun inject(bundle: Bundle?, instance: Parent) {
    instance.inject(this)
  }

  interface Parent {
    fun inject(worker: SafetyIncidentSyncWorker)
  }
}
