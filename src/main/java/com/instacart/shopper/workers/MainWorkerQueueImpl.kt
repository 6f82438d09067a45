/*
 * Runs a job queue on top of WorkManager: each job is serialized with Moshi into the input data of
 * a MainWorker request and appended to the single unique chain "MainWorkers", so jobs run one
 * after another. Work state is read back through LiveData, bridged into RxJava on the main thread
 * and consumed on the io scheduler. A "commando" flag in shared preferences is written before
 * every enqueue, and isCommando reports it only while unfinished work remains. monitorQueue
 * watches the chain and tracks connectivity while work is pending. It warns when work is still
 * unfinished after 60 seconds and posts a nuke notification when the chain ends with cancelled or
 * failed work.
 */
package com.instacart.shopper.workers

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.CANCELLED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.RUNNING
import androidx.work.WorkInfo.State.SUCCEEDED
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.instacart.shopper.commando.CommandoApi
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.errors.R
import com.instacart.shopper.jobs_processor.JobEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_workersimpl
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushNotificationHelper
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.jakewharton.rxrelay3.Relay
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MainWorkerQueueImpl(
  private val workManager: WorkManagerImpl,
  private val jobRelay: Relay<JobEvent>,
  private val moshi: Moshi,
  private val connectivityApi: MainWorkerConnectivityApi,
  private val pushNotifications: PushNotificationHelper,
  private val prefs: MainWorkerPreferencesImpl,
  private val commandoApi: CommandoApi
) : JobQueue<BaseJob> {
  companion object {
    /**
     * Uses the team logger when a code owner is set, otherwise TimberLogger, and maps the Android
     * priority (for example Log.WARN) to a Logger.Level under the tag MainWorkers.
     */
    fun log(level: Int, message: String, vararg attributes: LogAttribute) {
      val team = Codeowner_sharedshopper_workersimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("MainWorkers")
        .log(Logger.Level.fromPriority(level), message, *attributes)
    }
  }

  override fun add(job: BaseJob): Completable {
    // Takes only the first value of the commando mode stream; cache() lets the zip and the
    // fallback below share that one subscription.
    val forcedCommando = commandoApi.commandoModeEnabledStream().elementAt(0)
      .cache()
      .subscribeOn(Schedulers.io())
    // Commando is on when the stream's first value is present or the stored flag is on; if the
    // stream ends with no value the result falls back to false, and the chosen flag is stored
    // before the request is enqueued.
    return forcedCommando
      .zipWith(
        isCommando().toMaybe(),
        { forced, enabled -> forced.isPresent() || enabled },
      )
      .switchIfEmpty(
        forcedCommando
          .map { forced -> forced.isPresent() }
      )
      .defaultIfEmpty(false)
      .flatMapCompletable { isCommando ->
        setCommando(isCommando)
          .andThen(
            Single.defer {
              log(Log.INFO, "adding job [$job]")

              // Linear backoff retries after 10, 20, 30 seconds and so on; the input data carries
              // the job's class name and its Moshi JSON, and the tag "<class hash>-<job id>" is
              // what pendingJobCount(jobIds) matches on.
              val request = OneTimeWorkRequestBuilder<MainWorker>()
                .addTag("MainWorkers")
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .setInputData(
                  workDataOf(
                    "class_name" to job.javaClass.name,
                    "json" to moshi.adapter(job.javaClass).toJson(job)
                  )
                )
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag("${job.javaClass.name.hashCode()}-${job.getId()}")
                .build()

              // APPEND places this request after every unfinished request of the same unique name,
              // so jobs run one at a time in enqueue order; under WorkManager's rules a failed or
              // cancelled predecessor also ends the requests appended after it, which is the
              // blocked state monitorQueue looks for.
              val operation =
                workManager.enqueueUniqueWork("MainWorkers", ExistingWorkPolicy.APPEND, request)
              val state = operation.state

              // The Added event is sent only after the operation reports SUCCESS; a FAILURE state
              // errors the Completable returned by add, and then no event is sent.
              val enqueue = state.toCompletable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .andThen(Single.just(request.id))
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                  log(Log.INFO, "enqueued job [$job]")
                  jobRelay.accept(JobEvent.QueuedJobEvent.Added(job))
                }
              return@defer enqueue
            }.ignoreElement()
          )
      }
  }

  override fun isCommando(): Single<Boolean> {
    // Only the first count is used; with no unfinished work the stored flag is ignored and the
    // result is false.
    return pendingJobCount()
      .firstOrError()
      .map { count -> if (count != 0) prefs.sharedPrefs.getBoolean("commando", false) else false }
  }

  override fun setCommando(commando: Boolean): Completable {
    return Completable.fromAction {
      prefs.sharedPrefs.edit().putBoolean("commando", commando).apply()
    }
  }

  override fun clearQueue(): Completable {
    // Cancelling must reach SUCCESS before pruneWork runs, so the cancelled work is already
    // finished when pruning removes finished work; both LiveData states are observed on the main
    // thread.
    return workManager.cancelAllWorkByTag("MainWorkers")
      .state
      .toCompletable()
      .subscribeOn(AndroidSchedulers.mainThread())
      .andThen(
        Completable.defer {
          workManager
            .pruneWork()
            .state
            .toCompletable()
        }
          .subscribeOn(AndroidSchedulers.mainThread())
      )
      .subscribeOn(Schedulers.io())
  }

  override fun monitorQueue(): Observable<Unit> {
    return observeQueue()
      .distinctUntilChanged()
      .doOnNext { workers ->
        val (_, pending) = workers.partition { it.state == SUCCEEDED }
        // Pending here means any state but SUCCEEDED, so failed and cancelled work is still
        // logged.
        log(Log.DEBUG, "enqueued jobs: count ${pending.size} jobs [$pending]")
      }
      .debounce(2, TimeUnit.SECONDS, Schedulers.io())
      .distinctUntilChanged { previous, next ->
        val allIds = previous.isNotEmpty() && next.toSet().containsAll(previous.toSet())
        val noCancelsOrFailures = next.filter { state ->
          state.state in listOf(CANCELLED, FAILED)
        }.isEmpty()
        return@distinctUntilChanged allIds && noCancelsOrFailures
      }
      .switchMap { workers ->
        val (_, pending) = workers.partition { it.state.isFinished }
        // With nothing left unfinished, tracking stops and the inner stream completes empty, which
        // through switchMap also ends any running timer.
        if (pending.isEmpty()) {
          val blockingJobs = workers.filter { state ->
            state.state in listOf(CANCELLED, FAILED)
          }
          if (blockingJobs.isNotEmpty()) {
            // Any finished entry that was cancelled or failed is treated as a blocked queue.
            log(Log.ASSERT, "blocked worker queue, nuking")
            pushNotifications.postNukeEvent(
              ISErrorContent(null, null, R.string.error_internal_message),
              "MainWorker MonitorQueue"
            )
          } else {
            log(Log.INFO, "empty worker queue, canceling timer")
          }
          connectivityApi
            .stopTracking()
            .andThen(Observable.empty<Unit>())
        } else {
          connectivityApi
            .startTracking()
            .andThen(connectivityApi.events())
            .switchMap { state ->
              if (!state.isConnected) {
                log(Log.DEBUG, "canceling timer, connection lost")
                return@switchMap Observable.empty<Unit>()
              }
              val timer = Observable.timer(60, TimeUnit.SECONDS, Schedulers.io())
                .flatMap {
                  // Reads one fresh snapshot after the wait; unfinished work with a RUNNING entry
                  // is logged as slow, otherwise as possibly stuck, and one Unit is emitted per
                  // check even when nothing remains.
                  val fetchRemaining = observeQueue()
                    .take(1)
                    .map { workInfo ->
                      workInfo.filter { !it.state.isFinished }
                    }
                  return@flatMap fetchRemaining.doOnNext { remaining ->
                    if (remaining.isNotEmpty()) {
                      if (remaining.any { it.state == RUNNING }) {
                        log(
                          Log.WARN,
                          "slow worker queue [$remaining]",
                          LogValue("network_state_validated", state.isValidated)
                        )
                      } else {
                        log(
                          Log.WARN,
                          "stuck worker queue maybe [$remaining]",
                          LogValue("network_state_validated", state.isValidated)
                        )
                      }
                    }
                  }.map {}
                }
              return@switchMap timer
            }
        }
      }
  }

  override fun pendingJobCount(): Observable<Int> {
    return observeQueue()
      .map { pending -> pending.count { !it.state.isFinished } }
      .distinctUntilChanged()
  }

  /**
   * Unlike the overload above, only SUCCEEDED counts as done, so failed or cancelled jobs stay
   * pending, and only the first snapshot is used. Ids are matched by a tag ending in "-<id>": for
   * ids [7, 9] with only "<hash>-7" not succeeded, the result is 1.
   */
  override fun pendingJobCount(jobIds: List<Any>): Single<Int> {
    return observeQueue()
      .distinctUntilChanged()
      .map { workInfos ->
        workInfos.filter { it.state != SUCCEEDED }
      }
      .map { workInfos ->
        jobIds.count { id ->
          workInfos.any { it.tags.any { tag -> tag.endsWith("-$id") } }
        }
      }
      .firstOrError()
  }

  // Emits the work infos tagged "MainWorkers", observing the LiveData on the main thread.
  private fun observeQueue(): Observable<List<WorkInfo>> {
    return Observable.defer {
      val liveData = workManager.getWorkInfosByTagLiveData("MainWorkers")
      Observable.create<List<WorkInfo>> { emitter ->
        val observer = Observer<List<WorkInfo>> { workInfos ->
          if (!emitter.isDisposed) {
            emitter.onNext(workInfos)
          }
        }
        // Registering the cancel action before observeForever means a disposal at any point
        // removes the observer; subscribeOn runs observeForever on the main thread, as LiveData
        // requires, and observeOn moves emissions to io.
        emitter.setCancellable { liveData.removeObserver(observer) }
        if (!emitter.isDisposed) {
          liveData.observeForever(observer)
        }
      }
        .subscribeOn(AndroidSchedulers.mainThread())
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .observeOn(Schedulers.io())
    }
  }

  // Completes on SUCCESS, errors on FAILURE of the observed operation state.
  private fun LiveData<Operation.State>.toCompletable(): Completable {
    return Completable.create { emitter ->
      val observer = Observer<Operation.State> { state ->
        if (state is Operation.State.SUCCESS) {
          emitter.onComplete()
        } else if (state is Operation.State.FAILURE) {
          emitter.tryOnError(state.throwable)
        }
      }
      // MainThreadDisposable runs onDispose on the main thread, so removeObserver stays on the
      // thread LiveData needs even when disposal happens on io.
      emitter.setDisposable(object : MainThreadDisposable() {
        override fun onDispose() {
          this@toCompletable.removeObserver(observer)
        }
      })
      if (!emitter.isDisposed) {
        observeForever(observer)
      }
    }
  }
}
