/*
 * Runs one serialized background job as a WorkManager worker and shows an ongoing notification
 * while it runs. The job's class and JSON come from the input keys "class_name" and "json". On
 * first use they are parsed with Moshi into a BaseJob, which is then injected. workSingle executes
 * the job and sorts each failure into skip (reported as success), WorkManager retry, or an
 * in-process delayed retry. The injected fields must be set through inject before workSingle or
 * the job runs, because building the job uses moshi.
 */
package com.instacart.shopper.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.errors.UnrecoverableJobException
import com.instacart.shopper.core.errors.isUnprocessableEntityException
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.jobs.processor.R
import com.instacart.shopper.jobs_processor.JobEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_workersimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushNotificationHelper
import com.telvaren.jobs.BaseJob
import com.jakewharton.rxrelay3.Relay
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.pow
import com.instacart.shopper.core.errors.R as ErrorsR

class MainWorker(
  context: Context,
  workerParams: WorkerParameters
) : ISRxWorker<MainWorkerParent>(context, workerParams) {

  @Inject lateinit var jobRelay: Relay<JobEvent>
  @Inject lateinit var moshi: Moshi
  @Inject lateinit var pushNotifications: PushNotificationHelper

  /**
   * Touching job here can throw MainWorkerSerializationException, and the catch turns that into a
   * text holding the raw json, so log lines never rethrow.
   */
  val jobToStringSafe by lazy {
    try {
      job.toString()
    } catch (throwable: Throwable) {
      "unable to deserialize from ${inputData.getString("json")}"
    }
  }

  /**
   * A missing key, unknown class, parse failure or failed cast is wrapped with the class name;
   * because a Kotlin lazy does not keep a thrown exception, each later access runs the parse
   * again.
   */
  private val job by lazy {
    try {
      (moshi.adapter<Any>(Class.forName(inputData.getString("class_name")!!), Util.NO_ANNOTATIONS, null)
        .fromJson(inputData.getString("json")!!) as BaseJob)
        .also {
          it.inject()
        }
    } catch (throwable: Exception) {
      val className = inputData.getString("class_name")
      throw MainWorkerSerializationException(className, throwable)
    }
  }

  /**
   * The notification is built synchronously inside the future's resolver; a failure is logged at
   * assert level and rethrown to the adapter instead of setting a value.
   */
  override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
    return CallbackToFutureAdapter.getFuture {
      try {
        it.set(createForegroundInfo())
      } catch (e: Throwable) {
        workerLogger().tag("MainWorkers").a(e, "worker notification error")
        throw e
      }
    }
  }

  fun createForegroundInfo(): ForegroundInfo {
    val context = applicationContext
    // Without a NotificationManager no channel or notification can be made, so this fails hard.
    val notificationManager = notificationManager ?: throw IllegalStateException("Failed to create Notification Channel!")
    // A failed lookup is treated like a missing channel, so creation is attempted.
    val channel = try {
      notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID)
    } catch (e: Exception) {
      null
    }
    // The channel is created only when absent, at low importance with lights, vibration and badge
    // off.
    if (channel == null) {
      notificationManager.createNotificationChannel(
        NotificationChannel(
          NOTIFICATION_CHANNEL_ID,
          getApplicationContext().getString(R.string.workers_notification_channel_processor_name),
          NotificationManager.IMPORTANCE_LOW
        ).apply {
          description =
            getApplicationContext().getString(R.string.workers_notification_channel_processor_description)

          enableLights(false)
          enableVibration(false)
          setShowBadge(false)
        }
      )
    }

    val title = context.getString(R.string.workers_notification_name)
    val icon = R.drawable.ic_notif_batch_sync

    val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
      .setContentTitle(title)
      .setTicker(title)
      .setSmallIcon(icon)
      .setOngoing(true)
      .build()

    return ForegroundInfo(NOTIFICATION_ID, notification, 0)
  }

  /**
   * Null when the system service cannot be obtained; createForegroundInfo checks for that.
   */
  private val notificationManager: NotificationManager? by lazy {
    ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
  }

  override fun inject(bundle: Bundle?, parent: MainWorkerParent) {
    parent.inject(this)
  }

  override fun workSingle(): Single<Result> {
    val scheduler = Schedulers.computation()
    // fromSupplier delays building the job until subscription, so a serialization failure reaches
    // retryWhen like any other error.
    return Single
      .fromSupplier { job }
      .flatMapCompletable { it.executeWork() }
      .andThen(Single.just(Result.success()))
      .toFlowable()
      .retryWhen { errors ->
        var retries = 0
        // Returning an error Single ends the retries with that error, while a completed timer
        // resubscribes from the top; the branch order matters, so an unretriable error seen while
        // offline still yields Retry.
        errors
          .flatMapSingle { error ->
            retries++

            when {
              error is MainWorkerSerializationException -> {
                workerLogger().tag("MainWorkers").a(error, "retryWorker serialization error [$jobToStringSafe]")
                pushNotifications.postNukeEvent(ISErrorContent(messageId = ErrorsR.string.error_internal_message), "MainWorker serialization error")
                Single.error(WorkerException.Skip)
              }

              // Being offline hands retrying to WorkManager, even though retries was already
              // incremented.
              offlineApi.isOffline -> {
                workerLogger().tag("MainWorkers").d("retryWorker no connectivity [$jobToStringSafe]")
                Single.error(WorkerException.Retry)
              }

              error.isUnretriableNetworkException() || error is UnrecoverableJobException -> {
                workerLogger().tag("MainWorkers").w(error, "retryWorker unretriable error [$jobToStringSafe]")
                // An unprocessable-entity error is published as a Failed event carrying the job;
                // every other unretriable error posts a generic nuke event.
                if (error.isUnprocessableEntityException()) {
                  jobRelay.accept(JobEvent.QueuedJobEvent.Failed(job, error.toPresentableError()))
                } else {
                  pushNotifications.postNukeEvent(ISErrorContent(), "MainWorker unretriable error")
                }
                Single.error(WorkerException.Skip)
              }

              // retries already counts the current error, so with MAX_RETRIES 3 the third failure
              // returns Retry after two in-process attempts.
              retries >= MAX_RETRIES -> {
                workerLogger().tag("MainWorkers").i("retryWorker internal retries exhausted [$jobToStringSafe]")
                Single.error(WorkerException.Retry)
              }

              else -> {
                // Only retries 1 and 2 reach this branch, giving delays of 2 s and 4 s; the 7 s
                // cap is never hit.
                val delay = min(2.0.pow(retries), 7.0).toLong()
                workerLogger().tag("MainWorkers").d(error, "retryWorker request failed $retries times. Attempting request once more after delay of $delay[$jobToStringSafe]")
                Single.timer(delay, TimeUnit.SECONDS, scheduler)
              }
            }
          }
      }
      .singleOrError()
      .onErrorReturn {
        when {
          it is WorkerException.Retry -> Result.retry()

          it is WorkerException.Skip -> Result.success()

          else -> {
            val success = Result.success()
            workerLogger().tag("MainWorkers").a(it, "retryWorker dropping request [$jobToStringSafe]")
            success
          }
        }
      }
      .doOnSubscribe { workerLogger().tag("MainWorkers").i("executing job [$jobToStringSafe]") }
      .doOnSuccess { workerLogger().tag("MainWorkers").i("completed job [$jobToStringSafe]") }
  }

  companion object {
    private const val MAX_RETRIES = 3

    const val NOTIFICATION_ID = 450343
    private const val NOTIFICATION_CHANNEL_ID = "foreground_work_manager_channel"
  }
}

// Logger of the owning team, or the shared logger when no team owns this module.
private fun workerLogger(): Logger {
  // With a team set, the map must hold its logger, or the !! throws.
  val team = Codeowner_sharedshopper_workersimpl.CODEOWNER
  return if (team != null) {
    teamTimberLoggers[team]!!
  } else {
    TimberLogger
  }
}
