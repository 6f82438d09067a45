/*
 * Deletes data older than two days through the disk cleanup API on every run, then purges data
 * older than seven days through the purge API, but only when the hour, checked after that deletion
 * finishes, is before 6. ISRxWorker calls create(null) and then workSingle, and inject hands this
 * worker to the parent component, which sets diskCleanupApi and purgeApi. The companion start
 * schedules the worker as unique daily work that needs the device to be charging. Its first run is
 * delayed toward the next midnight, so that runs can land in the early-hours purge window.
 */
package com.instacart.shopper.workers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.dao.utils.DbPurgeApiImpl
import com.instacart.shopper.dao.utils.DiskCleanupApiImpl
import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Responsible for removing stale data from the db
 */
class DbCleanupWorker(
  appContext: Context,
  workerParams: WorkerParameters
) : ISRxWorker<ApplicationParent>(appContext, workerParams) {

  /**
   * Member injection through the parent component is what sets the two lateinit APIs used by
   * workSingle.
   */
  override fun inject(bundle: Bundle?, component: ApplicationParent) {
    component.inject(this)
  }

  override fun workSingle(): Single<Result> {
    // The cutoff is two days before now, to the second: a run at 03:10 on the 10th deletes data
    // older than 03:10 on the 8th.
    val receiptSync = Calendar.getInstance()
    receiptSync.add(Calendar.DATE, -2)

    // Because of andThen, the purge decision runs only after the disk deletion completes, and an
    // error there fails the whole Single with no Result.
    return Completable
      .fromSupplier(DiskCleanupApiImpl.DeleteOlderThan(diskCleanupApi, receiptSync.time))
      .subscribeOn(Schedulers.io())
      .andThen(
        Single
        .fromSupplier {
          TimberLogger.d("trigger db cleanup")

          //only execute purge job if it's before 6am or nighttime
          val calendarHour = Calendar.getInstance()
          // Hours 0 through 5 count as night: at 05:59 the hour is 5 and the purge runs, while at
          // 06:00 the hour is 6 and it is skipped.
          val isNightTime = calendarHour.get(Calendar.HOUR_OF_DAY) < 6
          if (isNightTime) {
            val purgeSyncReceipt = Calendar.getInstance()
            purgeSyncReceipt.add(Calendar.DATE, -7)
            // This only builds the purge Completable; it runs when the following flatMap
            // subscribes to it and then maps completion to Result.success().
            Completable
              .fromAction(DbPurgeApiImpl.PurgeAllAction(purgeApi, purgeSyncReceipt.time))
              .subscribeOn(Schedulers.io())
          } else {
            // In the daytime path the Completable completes at once, so the worker still reports
            // success.
            Completable.complete()
          }
        }
        .flatMap { purge -> purge.toSingleDefault(Result.success()) }
      )
  }

  companion object {

    /**
     * Queue the DbCleanupWorker as a daily job, first run around the next midnight.
     * An already queued job is cancelled and re-enqueued.
     */
    @SuppressLint("NewApi")
    fun start(application: ISApplication) {
      // Charging is the only constraint set, so runs can happen offline or on low storage.
      val constraints = Constraints(
            requiredNetworkType = NetworkType.NOT_REQUIRED,
            requiresBatteryNotLow = false,
            requiresCharging = true,
            requiresDeviceIdle = false,
            requiresStorageNotLow = false)
      val refreshRate = 1L // every 1 days
      val now = Calendar.getInstance()
      // Minutes are ignored: at 22:45 the hour is 22, giving a delay of 2 hours and a first run
      // near 00:45, and at 00:30 the delay is a full 24 hours.
      val midnight = 24 - now.get(Calendar.HOUR_OF_DAY)
      val request = PeriodicWorkRequest
        .Builder(DbCleanupWorker::class.java, refreshRate, TimeUnit.DAYS)
        .setConstraints(constraints)
        .setInitialDelay(midnight.toLong(), TimeUnit.HOURS)
        .build()

      // The initial delay is recomputed on each call, so every call to start moves the next run.
      WorkManager.getInstance(application).enqueueUniquePeriodicWork(
        "db_cleanup",
        ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
        request
      )
    }

  }

  @Inject
  lateinit var diskCleanupApi: DiskCleanupApiImpl

  /**
   * This API is only used on the night-time branch.
   */
  @Inject
  lateinit var purgeApi: DbPurgeApiImpl

}
