/*
 * Sets up app-wide reactive subscriptions when it is constructed. Fatal API error, logout and
 * support session push events are merged into one stream. Each event's handler yields a
 * SubscriberResult, which is logged on the main thread and toasted when it carries a message. The
 * job queue monitor, a one-off offline session sync and the offline tracking engine are subscribed
 * alongside it, and every subscription lives in one CompositeDisposable. A fatal error goes
 * through three steps in order: an optional blocking dialog, a home relaunch with a toast, then a
 * sequential wipe of queues, database, caches, alarms and disk before logs are uploaded and time
 * is resynced.
 */
package com.instacart.telvaren.v2

import com.instacart.shopper.batch_nudge.alarm.CancelBatchNudgeAlarm
import com.instacart.telvaren.v2.job.ISTrueTimeSyncerDoSyncSupplier
import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.work.Operation
import com.instacart.telvaren.v2.dashboard.ISHomeActivity
import com.instacart.telvaren.v2.job.ISTrueTimeSyncer
import com.instacart.telvaren.v2.orientation.worker.ISOrientationWorkerApiImpl
import com.instacart.telvaren.v2.util.DiskLogUploaderImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.auth.LogoutApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.batch_nudge.alarm.BatchNudgeAlarmManagerImpl
import com.instacart.shopper.core.errors.R
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.dao.utils.DbPurgeApiImpl
import com.instacart.shopper.dao.utils.DiskCleanupApiImpl
import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.network.DiagnosticsNetwork
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.state.rpc.OmegaStateRpc
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInException
import com.instacart.shopper.picking.connectivity.tracking.OfflineTrackingEngineImpl
import com.instacart.shopper.picking.connectivity.tracking.start
import com.instacart.shopper.picking.connectivity.tracking.syncworker.OfflineSessionSyncWorkerApiImpl
import com.instacart.shopper.picking.connectivity.tracking.syncworker.sync
import com.instacart.shopper.roulette.RouletteParamUpdater
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

@SuppressLint("RxDefaultScheduler")
class ISApplicationSubscriber(
    private val application: ISApplication,
    private val dbPurgeApi: DbPurgeApiImpl,
    private val jobQueueLazy: Lazy<JobQueue<BaseJob>>,
    private val omegaEngine: OmegaEngine,
    private val omegaStateRpc: OmegaStateRpc,
    helper: PushNotificationHelper,
    private val trueTime: ISTrueTimeImpl,
    private val trueTimeSyncer: ISTrueTimeSyncer,
    private val batchNudgeAlarmManager: BatchNudgeAlarmManagerImpl,
    private val orientationWorkerApi: ISOrientationWorkerApiImpl,
    private val diskLogUploader: DiskLogUploaderImpl,
    private val logoutApiLazy: Lazy<LogoutApi>,
    private val toastLauncher: ToastLauncherImpl,
    private val diskCleanupApi: DiskCleanupApiImpl,
    private val batchRepo: ISBatchRepoApi,
    syncWorkerApi: OfflineSessionSyncWorkerApiImpl,
    offlineTrackingEngine: OfflineTrackingEngineImpl,
    private val diagnosticsNetwork: DiagnosticsNetwork,
    private val rouletteParamUpdater: RouletteParamUpdater,
) {

    /**
     * Holds every subscription made in init. Disposing it cancels all of them at once, and that
     * disposal also triggers the offline tracking engine's stop.
     */
    internal val disposables = CompositeDisposable()

    init {
        // Fatal errors and logouts keep only the first event in each five-second window, so a
        // burst of failures triggers one cleanup. Logout and support session events use switchMap,
        // so a newer event cancels the previous one's handling, while fatal errors use flatMap and
        // overlapping handlings all run. retry resubscribes the merged stream after any error that
        // reaches it.
        val notifications = helper.notifications
        disposables.add(
            Observable.mergeArray(
                notifications.ofType(PushNotificationEvent.FatalApiErrorResponseEvent::class.java)
                    .throttleFirst(5, TimeUnit.SECONDS, Schedulers.computation())
                    .flatMap { onFatalApiResponse(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { onFatalApiResponseConsumer(it) }
                    .flatMap { onFatalApiResponseStep3(it) },
                notifications.ofType(PushNotificationEvent.Logout::class.java)
                    .throttleFirst(5, TimeUnit.SECONDS, Schedulers.computation())
                    .switchMap { onLogout(it) },
                notifications.ofType(PushNotificationEvent.StartSupportSession::class.java)
                    .switchMap { onStartSupportSession(it) },
            )
                .retry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { TimberLogger.w(it) },
                    onNext = { result ->
                        TimberLogger.d("consumed event ${result.event}, error ${result.errorMessage}")
                        result.errorMessage?.let { toastLauncher.toast(it) }
                    },
                )
        )
        // Watches the job queue for as long as the disposable lives. Errors are logged under the
        // MainWorkers tag and the monitor is resubscribed by retry.
        disposables.add(jobQueueLazy.get()
            .monitorQueue()
            .doOnError { TimberLogger.tag("MainWorkers").w(it, "monitorQueue error") }
            .retry()
            .subscribeBy(onError = { TimberLogger.e(it) })
        )
        // Runs the offline session sync once on the io scheduler and repeats it only if it throws.
        disposables.add(
            Completable.fromAction { syncWorkerApi.sync() }
                .subscribeOn(Schedulers.io())
                .doOnError { TimberLogger.w(it) }
                .retry()
                .subscribeBy(onError = { TimberLogger.e(it) })
        )
        disposables.add(
            offlineTrackingEngine.let {
                // The engine is only started once; later calls complete immediately.
                if (it.isStarted.get()) {
                    Completable.complete()
                } else {
                    // The flag is set before the stream below is even subscribed, so any later
                    // subscription takes the immediate-complete branch.
                    it.isStarted.set(true)
                    // Re-emits the current foreground flag whenever either the foreground state or
                    // the not-completed offline session changes. start is called again with that
                    // flag on each emission, and disposing the subscription calls stop on the
                    // engine.
                    Observable.combineLatest(
                        it.appLifecycle.isForeground(),
                        it.offlineSessionDao.observeOfflineSession(OfflineSessionStatus.NOT_COMPLETED),
                        { isForeground, _ -> isForeground }
                    )
                        .flatMapCompletable { isForeground -> it.start(isForeground) }
                        .doOnDispose(it::stop)
                }
            }
                .subscribeOn(Schedulers.io())
                .doOnError { TimberLogger.w(it) }
                .retry()
                .subscribeBy(onError = { TimberLogger.e(it) })
        )
    }

    /**
     * Shows the error as a non-cancelable dialog and emits the event only from the dialog's
     * callback, so the later steps wait for the user. The event passes straight through when it is
     * not meant for the user, when both texts are empty, or when there is no resumed, unfinished
     * activity.
     */
    private fun onFatalApiResponse(event: PushNotificationEvent.FatalApiErrorResponseEvent): Observable<PushNotificationEvent.FatalApiErrorResponseEvent> {
        return Single.create<PushNotificationEvent.FatalApiErrorResponseEvent> { emitter ->
            if (!emitter.isDisposed) {
                val message: String = event.errorContent.message(application.getResources())
                val title: String = event.errorContent.title(application.getResources())
                if (!event.errorContent.isShownToUser || (message.isEmpty() && title.isEmpty())) {
                    emitter.onSuccess(event)
                } else {
                    // When a title exists it becomes the headline and the message becomes the
                    // detail. For example, title "Session expired" with message "Sign in again"
                    // shows both, while an empty title shows the message alone with an empty
                    // detail.
                    val messageToShow = if (title.isNotEmpty()) title else message
                    val detailToShow = if (title.isNotEmpty()) message else ""
                    var shown = false
                    if (application.currentActivity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
                        && application.currentActivity?.isFinishing != true) {
                        application.currentActivity?.let { activity ->
                            activity.showIDSError(messageToShow, detailToShow, cancelable = false) {
                                emitter.onSuccess(event)
                            }
                            shown = true
                        }
                    }
                    if (!shown) {
                        emitter.onSuccess(event)
                    }
                }
            }
        }.toObservable()
    }

    /**
     * Runs on the main thread because of the observeOn that comes before it. Unless the event asks
     * for an upgrade, it restarts ISHomeActivity in a fresh task with the back stack cleared, then
     * toasts the message when it is meant for the user and not empty.
     */
    private fun onFatalApiResponseConsumer(event: PushNotificationEvent.FatalApiErrorResponseEvent) {
        if (!event.upgrade) {
            application.startActivity(
                Intent(application, ISHomeActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        if (event.errorContent.isShownToUser) {
            val message = event.errorContent.message(application.resources)
            if (message.isNotEmpty()) {
                toastLauncher.toast(message)
            }
        }
    }

    private fun onFatalApiResponseStep3(event: PushNotificationEvent.FatalApiErrorResponseEvent): Observable<SubscriberResult> {
        // Both the date and the orientation work cancellation are taken when this method is
        // called, before the one-second delay. The purge therefore receives a timestamp from
        // before the wait, and the cancellation is already running while the earlier steps
        // execute.
        val date = Date()
        val operationState = orientationWorkerApi.workManager
            .cancelUniqueWork("orientation_save_operations").state
        // After one second, the steps run strictly in sequence: clear the job queue, purge the
        // database, clear the omega engine and its state cache, clear the roulette batch params,
        // cancel the batch nudge alarm, wait for the orientation cancellation, then clean the
        // disk. A failure in any step skips the rest and becomes a result carrying an error
        // message.
        return Observable.just(event)
            .delay(1, TimeUnit.SECONDS, Schedulers.computation())
            .flatMapCompletable { jobQueueLazy.get().clearQueue() }
            .andThen(
                Completable.fromAction { dbPurgeApi.purge(date) }
                    .subscribeOn(Schedulers.io())
            )
            .andThen(omegaEngine.clear())
            .andThen(omegaStateRpc.clearStateRpcCache())
            .andThen(rouletteParamUpdater.clearOnBatchParams())
            .andThen(
                Completable.fromSupplier(CancelBatchNudgeAlarm(batchNudgeAlarmManager))
            )
            .andThen(
                Completable.create { emitter ->
                    // Completes once the cancel operation of the orientation work has finished.
                    operationState.observeForever(object : Observer<Operation.State> {
                        // The observer removes itself on SUCCESS or FAILURE and ignores other
                        // states such as in-progress. The subscribeOn main thread on this
                        // Completable exists because observeForever must be called on the main
                        // thread.
                        override fun onChanged(state: Operation.State) {
                            when (state) {
                                is Operation.State.SUCCESS -> {
                                    operationState.removeObserver(this)
                                    emitter.onComplete()
                                }
                                is Operation.State.FAILURE -> {
                                    operationState.removeObserver(this)
                                    emitter.onError(state.throwable)
                                }
                                else -> Unit
                            }
                        }
                    })
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
            )
            .andThen(
                Completable.fromSupplier { diskCleanupApi.cleanup() }.subscribeOn(Schedulers.io())
            )
            .doOnComplete {
                // The upload happens only on the success path, after the disk cleanup has
                // completed.
                if (event.shouldUploadLogs) {
                    diskLogUploader.upload(event.source)
                }
            }
            .doOnComplete {
                // The time sync is fire-and-forget. Its outcome and errors are discarded and never
                // affect the SubscriberResult returned below.
                Completable.fromSupplier(ISTrueTimeSyncerDoSyncSupplier(trueTimeSyncer))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {})
            }
            .andThen(Observable.just(SubscriberResult(event, null)))
            .onErrorResumeNext {
                // Turns any failure from the chain into a result with a user-facing message, so
                // the merged stream keeps running rather than erroring.
                Observable.just(it.toResult(event))
            }
    }

    /**
     * Delegates to LogoutApi with the manual flag and rebirth route. Success yields a result with
     * no message, and a failure is mapped to a message.
     */
    private fun onLogout(logout: PushNotificationEvent.Logout): Observable<SubscriberResult> {
        TimberLogger.d("onLogout manual? ${logout.manual}")
        return logoutApiLazy.get()
            .logout(logout.manual, logout.triggerRebirthRoute)
            .andThen(Observable.just(SubscriberResult(logout, null)))
            .onErrorResumeNext {
                Observable.just(it.toResult(logout))
            }
    }

    /**
     * Reads the pending job count once. If it is at least six, it waits three seconds and reads
     * the count again, logging a possible stuck queue unless the count has dropped. For example, 7
     * then 7 logs, 7 then 5 does nothing, and 4 skips the wait. Errors here are not mapped to a
     * result, so they reach the merged stream's retry.
     */
    private fun onStartSupportSession(session: PushNotificationEvent.StartSupportSession): Observable<SubscriberResult> {
        val queue = jobQueueLazy.get()
        val queueSize = queue.pendingJobCount().firstOrError()
        return queueSize.flatMapCompletable { size ->
            if (size >= 6) {
                Observable.timer(3, TimeUnit.SECONDS, Schedulers.io())
                    .flatMapSingle { queue.pendingJobCount().firstOrError() }
                    .flatMapCompletable { newSize ->
                        if (newSize >= size) {
                            logStuckQueueMaybe(newSize)
                        } else {
                            Completable.complete()
                        }
                    }
            } else {
                Completable.complete()
            }

        }.andThen(Observable.just(SubscriberResult(session, null)))
    }

    /**
     * Always logs the queue size and network type, and adds details from the first active batch
     * when there is one. A missing warehouse location or warehouse is logged with id 0.
     */
    private fun logStuckQueueMaybe(newSize: Int): Completable {
        return batchRepo.currentActiveBatches()
            .flatMapCompletable { batches ->
                val batch = batches.firstOrNull()
                val logValues = mutableListOf<LogAttribute>(
                    LogValue("queue_size", newSize),
                    LogValue("network_type", diagnosticsNetwork.getCurrentNetworkType(application)),
                )

                batch?.let {
                    val warehouseLocation = it.warehouseLocation
                    val warehouse = it.warehouse
                    logValues.addAll(listOf(
                        LogValue("batch_id", it.id),
                        LogValue("batch_type", it.batchType.toString()),
                        LogValue("batch_state", it.workflow.state.toString()),
                        LogValue("warehouse_location_id", warehouseLocation?.id ?: 0L),
                        LogValue("warehouse_id", warehouse?.id ?: 0L),
                        LogValue("omega_enabled", it.useMachine),
                        LogValue("machine_id", it.machineId.toString())
                    ))
                }

                TimberLogger.w("stuck queue maybe", *logValues.toTypedArray())
                Completable.complete()
            }
    }

    /**
     * Uses the subtitle resource from a PartnerPickSignInException's error when it exists,
     * otherwise the generic internal error string.
     */
    private fun Throwable.toResult(event: PushNotificationEvent): SubscriberResult {
        val errorRes = (this as? PartnerPickSignInException)?.error?.subtitleResId
        val message = errorRes?.let { application.getString(it) }
            ?: application.getString(R.string.error_internal_message)
        return SubscriberResult(event, message)
    }

}
