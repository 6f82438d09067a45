/*
 * Keeps a periodic WorkManager job running that refreshes server outage data. Each run reads the
 * work infos that carry the periodic tag on the main thread. If the first one is neither enqueued
 * nor running, the run enqueues the unique periodic request and waits for WorkManager to confirm
 * it. Only then does it run the repository refresh. Errors from either step are logged and become
 * a failure result.
 */
package com.instacart.shopper.app.health.serveroutage

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.log.Codeowner_sharedshopper_app_healthimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Cancellable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class OutageCommunicationPeriodicWorker : ISRxWorker<OutageCommunicationComponent.Parent?> {
  lateinit var workManager: WorkManagerImpl

  lateinit var serverOutageRepo: ServerOutageRepositoryImpl

  constructor(appContext: Context, workerParams: WorkerParameters) : super(
    appContext, workerParams
  )

  public override fun inject(bundle: Bundle?, parent: OutageCommunicationComponent.Parent?) {
    // Needs a non-null parent, or the !! throws. It must run before workSingle, because reading
    // workManager or serverOutageRepo before they are set throws.
    val component: ISAppComponentImpl = parent!!.outageCommunicationComponent().iSAppComponentImpl
    analyticsApi = component.iSAnalyticsApiImplProvider.get() as AnalyticsApi
    offlineApi = component.offlineModeImpl()
    workManager = component.workManager()
    serverOutageRepo = component.serverOutageRepositoryImpl()
  }

  public override fun workSingle(): Single<Result> {
    val live: LiveData<List<WorkInfo>> =
      workManager.getWorkInfosByTagLiveData(TAG_SERVER_OUTAGE_WORKER_PERIODIC)
    // Emits the work infos tagged for this worker while subscribed.
    val workerListSingle =
      Observable.create(ObservableOnSubscribe<List<WorkInfo>> { emitter: ObservableEmitter<List<WorkInfo>> ->
        val observer: Observer<List<WorkInfo>> = Observer<List<WorkInfo>> { workInfoList: List<WorkInfo> ->
          if (!emitter.isDisposed) {
            emitter.onNext(workInfoList)
          }
        }
        // The cancellable is set before the disposed check, so a dispose at any moment removes the
        // observer. unsubscribeOn keeps that removal on the main thread, as LiveData requires.
        emitter.setCancellable(Cancellable { live.removeObserver(observer) })
        if (emitter.isDisposed) {
          return@ObservableOnSubscribe
        }
        // observeForever must be called on the main thread, hence subscribeOn. LiveData sends its
        // current value if it has one, and firstOrError takes that first list and then disposes.
        live.observeForever(observer)
      }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread())
        .firstOrError()
    // Schedules the periodic work unless it is already enqueued or running.
    val startIfNeededCompletable =
      workerListSingle.flatMapCompletable(Function<List<WorkInfo>, CompletableSource> { workerList: List<WorkInfo> ->
        val workInfo = workerList.firstOrNull()
        // Only the first info is checked. An empty list, or a state such as CANCELLED after
        // stop(), SUCCEEDED or FAILED, leads to enqueueing. ENQUEUED or RUNNING skips it, as
        // happens while this periodic run is itself executing.
        if (workInfo == null || workInfo.state != WorkInfo.State.ENQUEUED && workInfo.state != WorkInfo.State.RUNNING) {
          // CANCEL_AND_REENQUEUE replaces any work already under this unique name.
          val operation: Operation = workManager.enqueueUniquePeriodicWork(
            TAG_SERVER_OUTAGE_WORKER_PERIODIC,
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            PeriodicWorkRequest.Builder(
              OutageCommunicationPeriodicWorker::class.java,
              SERVER_OUTAGE_WORKER_PERIODIC_INTERVAL_MINUTES,
              TimeUnit.MINUTES
            ).setInitialDelay(SERVER_OUTAGE_WORKER_PERIODIC_INITIAL_DELAY, TimeUnit.MILLISECONDS)
              .addTag(TAG_SERVER_OUTAGE_WORKER_PERIODIC)
              .setConstraints(
                Constraints.Builder()
                  .setRequiredNetworkType(NetworkType.CONNECTED)
                  .build()
              )
              .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                SERVER_OUTAGE_BACKOFF_SECONDS,
                TimeUnit.SECONDS
              )
              .build()
          )
          val operationState: LiveData<Operation.State> = operation.state
          // Completes on SUCCESS and errors on FAILURE, and ignores in-progress states. tryOnError
          // does not throw if the emitter is already disposed. MainThreadDisposable removes the
          // observer on the main thread.
          Completable.create { emitter: CompletableEmitter ->
            val observer = Observer<Operation.State> { state ->
              if (state is Operation.State.SUCCESS) {
                emitter.onComplete()
              } else if (state is Operation.State.FAILURE) {
                emitter.tryOnError(state.throwable)
              }
            }
            emitter.setDisposable(object : MainThreadDisposable() {
              override fun onDispose() {
                operationState.removeObserver(observer)
              }
            })
            if (emitter.isDisposed) {
              return@create
            }
            operationState.observeForever(observer)
          }.subscribeOn(AndroidSchedulers.mainThread())
        } else {
          Completable.complete()
        }
      })
    // refresh() is called while the chain is assembled. andThen subscribes to the Completable it
    // returns only after scheduling has completed.
    val outageFetchAndSaveCompletable = serverOutageRepo.refresh()
    // onErrorReturn turns errors from both steps into Result.failure, so the returned Single never
    // errors.
    return startIfNeededCompletable.andThen(outageFetchAndSaveCompletable).toSingleDefault<Result>(
      Result.success()
    )
      .onErrorReturn { th: Throwable ->
        val team = Codeowner_sharedshopper_app_healthimpl.CODEOWNER
        // Uses the team logger when the code owner constant is non-null, otherwise the shared
        // TimberLogger.
        val logger: Logger = if (team != null) {
          teamTimberLoggers[team]!!
        } else {
          TimberLogger
        }
        logger.w(th, "Server outage communication Error")
        Result.failure()
      }
  }

  companion object {
    /**
     * Runs the worker's check once now; the worker then keeps its periodic schedule itself.
     */
    fun start(workManager: WorkManagerImpl): Completable {
      // fromAction delays the enqueue until subscription. The one-time request has no periodic
      // tag, so the tag lookup in workSingle never sees it. Its run schedules the periodic work if
      // none is active.
      return Completable.fromAction {
        workManager.enqueue(
          OneTimeWorkRequest.Builder(OutageCommunicationPeriodicWorker::class.java)
            .setConstraints(
              Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            )
            .build()
        )
      }
    }

    /**
     * Cancels the periodic check; completes once WorkManager has cancelled it.
     */
    fun stop(workManager: WorkManagerImpl): Completable {
      // cancelAllWorkByTag runs as soon as stop() is called, not at subscription. The Completable
      // only waits for the result on the main thread.
      return Completable.create(
        StopCompletableOnSubscribe(workManager.cancelAllWorkByTag(TAG_SERVER_OUTAGE_WORKER_PERIODIC).state)
      ).subscribeOn(AndroidSchedulers.mainThread())
    }

    private const val TAG_SERVER_OUTAGE_WORKER_PERIODIC = "server_outage_worker_periodic"
    /**
     * 15 minutes is the shortest periodic interval WorkManager allows.
     */
    private const val SERVER_OUTAGE_WORKER_PERIODIC_INTERVAL_MINUTES: Long = 15
    /**
     * With zero milliseconds, the first periodic run can start as soon as the network is
     * connected.
     */
    private const val SERVER_OUTAGE_WORKER_PERIODIC_INITIAL_DELAY: Long = 0
    /**
     * Linear backoff adds 30 seconds per attempt: 30, 60, 90 seconds.
     */
    private const val SERVER_OUTAGE_BACKOFF_SECONDS: Long = 30
  }
}
