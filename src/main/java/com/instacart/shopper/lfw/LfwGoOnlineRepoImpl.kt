/*
 * Keeps the LFW driver's online state in stateRelay and syncs it with GoOnlineServiceApi. While
 * the Go Online flag is on, three merged streams run: heartbeat work scheduled through WorkManager
 * while online and in the foreground, a timer that drops to Offline at session expiry, and a
 * one-time status fetch. Each server call goes through withLock, so only one runs at a time.
 * Responses flow into handleGoOnlineResponse or handleHeartbeatResponse, which update the state
 * and expiry timestamp under synchronized(this). With the flag off, isOnline and observeIsOnline
 * report online.
 */
package com.instacart.shopper.lfw

import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.impl.WorkManagerImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.api.ext.subscribeIndefinitely
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.lfw.logger.LfwLoggerImpl
import com.instacart.shopper.location.LocationAccuracy
import com.instacart.shopper.log.Codeowner_sharedshopper_lfw_apiimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.UnprocessableEntityException
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import instacart.fulfillment.public_apis.lfw.go_online.v1.GetGoOnlineDashboardRequest
import instacart.fulfillment.public_apis.lfw.go_online.v1.GetOnlineStatusRequest
import instacart.fulfillment.public_apis.lfw.go_online.v1.GetOnlineStatusResponse
import instacart.fulfillment.public_apis.lfw.go_online.v1.GoOfflineRequest
import instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineRequest
import instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineServiceApi
import instacart.fulfillment.public_apis.lfw.go_online.v1.ReportOnlineHeartbeatRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle

class LfwGoOnlineRepoImpl(
    private val heartbeatWorkerManager: LfwHeartbeatWorker.ManagerImpl,
    private val trueTime: ISTrueTimeImpl,
    private val appLifecycle: AppLifecycle,
    private val lfwGoOnlineFeatureApi: LfwGoOnlineFeatureApi,
    private val goOnlineServiceApi: GoOnlineServiceApi,
    private val idsTransformer: IdsTransformerImpl,
    private val ioCoroutineDispatcher: CoroutineDispatcher,
    private val lfwLogger: LfwLoggerImpl,
) : LfwGoOnlineRepo,
    LocationAccuracy,
    UserLogoutCallback {

    private val disposables = CompositeDisposable()

    /**
     * Single source of the online state. It starts Offline, and Online carries the server's timing
     * config that drives the heartbeat interval.
     */
    private val stateRelay = BehaviorRelay.createDefault<State>(State.Offline)
    /**
     * Session expiry in epoch millis, or -1 for none. This is a PublishRelay, so values sent while
     * manageStreams is not subscribed are dropped.
     */
    private val offlineTimestampRelay = PublishRelay.create<Long>()

    /**
     * Emits Unit each time the lock is released; as a BehaviorRelay it also gives each new waiter
     * an immediate tick to try the lock.
     */
    private val stateRequestRelay = BehaviorRelay.createDefault(Unit)
    /**
     * true means the lock is free; acquireLock flips it to false and releaseLock sets it back to
     * true.
     */
    private val stateRequestLock = AtomicBoolean(true)
    /**
     * Held only in memory, so it starts as false for each new instance.
     */
    private val hasSeenBottomSheetExpanded = BehaviorRelay.createDefault(false)

    private sealed class State {
        object Offline : State()
        // A data class, so two Online states with the same three values compare equal and are not
        // re-emitted.
        data class Online(
            val heartbeatIntervalSeconds: Int,
            val idleTimeoutSeconds: Int,
            val responseTimeoutSeconds: Int,
        ) : State()
    }

    /**
     * switchMapCompletable tears down the previous streams whenever the flag changes, so turning
     * the flag on again restarts the timers and re-fetches the status. This subscription lives
     * until logout.
     */
    init {
        disposables += lfwGoOnlineFeatureApi.observeIsLfwGoOnlineEnabled()
            .switchMapCompletable { isEnabled -> manageStreams(isEnabled) }
            .subscribeIndefinitely()
    }

    /**
     * Applies a full response: the state follows isOnline with the server's config, and the expiry
     * timestamp is always pushed.
     */
    private fun handleGoOnlineResponse(response: LfwGoOnlineResponse) {
        synchronized(this) {
            val newState = if (response.isOnline) {
                State.Online(
                    heartbeatIntervalSeconds = response.heartbeatIntervalSeconds,
                    idleTimeoutSeconds = response.idleTimeoutSeconds,
                    responseTimeoutSeconds = response.responseTimeoutSeconds,
                )
            } else {
                State.Offline
            }

            // Skipping an equal state avoids restarting the heartbeat interval, which the
            // switchMap in manageStreams would otherwise reset on every emission.
            if (stateRelay.value != newState) {
                stateRelay.accept(newState)
            }
            // A missing sessionExpire becomes -1, which cancels any running offline timer.
            offlineTimestampRelay.accept(response.sessionExpire?.time ?: -1L)
        }
    }

    /**
     * Applies a heartbeat result, which carries no timing config. The state changes only when
     * online-ness flips, so an Online state keeps its current config.
     */
    private fun handleHeartbeatResponse(response: LfwHeartbeatResponse) {
        synchronized(this) {
            val isOnline = response.isOnline
            val wasOnline = stateRelay.value is State.Online
            if (isOnline != wasOnline) {
                // Example: from Offline, a heartbeat with isOnline true gives Online(90, 900,
                // 300), so heartbeats tick every 90 seconds until a full response brings other
                // values.
                val newState = if (response.isOnline) {
                    // Default values.
                    State.Online(
                        heartbeatIntervalSeconds = 90,
                        idleTimeoutSeconds = 900,
                        responseTimeoutSeconds = 300,
                    )
                } else {
                    State.Offline
                }
                if (stateRelay.value != newState) {
                    stateRelay.accept(newState)
                }
            }

            offlineTimestampRelay.accept(response.sessionExpire?.time ?: -1L)
        }
    }

    /**
     * Attempts to acquire the lock. If the lock is available, acquires and returns true, otherwise returns false.
     */
    private fun acquireLock(): Boolean {
        // getAndSet returns the old value, so only the caller that finds the lock free sees true.
        val acquired = stateRequestLock.getAndSet(false)
        logger.d("LFW stateRequestLock attempted lock; previous value: $acquired")
        return acquired
    }

    private fun releaseLock() {
        logger.d("Releasing LFW stateRequestLock and notifying observers.")
        stateRequestLock.set(true)
        // The tick wakes every waiting withLock call; each retries acquireLock, one wins, and the
        // rest keep waiting.
        stateRequestRelay.accept(Unit)
    }

    private fun isLastRequestItemQuantityOn(rouletteClient: RouletteClient): Boolean =
        rouletteClient.evaluate(FeatureToggle("ful_shopper_toggle_last_request_item_quantity"))

    // Runs the operation once the state request lock is acquired and releases the lock afterwards.
    private fun <T: Any> withLock(operation: () -> Single<T>): Single<T> {
        // Deferred so that each subscription gets its own acquired flag and waits afresh.
        return Single.defer {
            val acquired = AtomicBoolean(false)
            // filter retries on each release tick, and take(1) stops waiting after the first win.
            // doFinally releases on success, error or disposal, but only if this subscription
            // holds the lock, so a waiter disposed before winning never frees another's lock.
            stateRequestRelay
                .filter { acquireLock().also { if (it) acquired.set(true) } }
                .take(1)
                .singleOrError()
                .flatMap { operation() }
                .doFinally { if (acquired.get()) releaseLock() }
        }
    }

    /**
     * Team logger without the ":LFW:" tag that the top-level logger adds.
     */
    private val teamLogger: Logger
        get() = Codeowner_sharedshopper_lfw_apiimpl.CODEOWNER?.let { teamTimberLoggers[it]!! } ?: TimberLogger

    private fun manageStreams(lfwFeatureEnabled: Boolean): Completable {
        // Flag off: nothing runs, and any streams from an earlier enabled period were already
        // disposed by switchMapCompletable.
        if (!lfwFeatureEnabled) return Completable.complete()

        return Completable.merge(
            listOf(
                // Manage the timers that control the heartbeat network calls. Returns nothing.
                stateRelay
                    .observeOn(Schedulers.computation())
                    .switchMap { state ->
                        manageHeartbeatCalls(state)
                    }
                    .ignoreElements(),
                // Manages the timer that takes us to the offline state. Operations directly on the
                // repo's state.
                offlineTimestampRelay
                    .observeOn(Schedulers.computation())
                    .distinctUntilChanged()
                    .switchMap { timestamp ->
                        manageOfflineTimestamp(timestamp)
                    }
                    .doOnNext {
                        // Reached only when the expiry timer fires; it sets Offline directly,
                        // without a server call.
                        stateRelay.accept(State.Offline)
                    }
                    .ignoreElements(),
                // Fetches the initial online status. Operations directly on the
                // repo's state.
                withLock {
                    // The initial fetch waits for the lock like any other call. After
                    // retryExponential gives up, onErrorComplete drops the error so the merged
                    // streams keep running, and toSingleDefault gives withLock the Single it
                    // needs.
                    rxSingle(ioCoroutineDispatcher) {
                        getOnlineStatus()
                    }.retryExponential()
                        .map { lfwGoOnlineResponse(it.online_status, it.online_config) }
                        .doOnSuccess { handleGoOnlineResponse(it) }
                        .ignoreElement()
                        .onErrorComplete()
                        .toSingleDefault(Unit)
                }.ignoreElement(),
            )
        )
    }

    /**
     * Driven by a switchMap on stateRelay, so each new state disposes the previous interval.
     */
    private fun manageHeartbeatCalls(state: State): Observable<Boolean> {
        return if (state is State.Online) {
            // Example: a heartbeatIntervalSeconds of 90 ticks at 90 s, 180 s and so on. Each tick
            // switches to appLifecycle.isForeground(), and each true it lets through enqueues
            // heartbeat work, so nothing is enqueued while in the background.
            Observable.interval(
                state.heartbeatIntervalSeconds.toLong(),
                state.heartbeatIntervalSeconds.toLong(),
                TimeUnit.SECONDS,
                Schedulers.computation(),
            )
                .switchMap { appLifecycle.isForeground().filter { it } }
                .doOnNext { enqueueHeartbeatWork() }
        } else {
            // When leaving the Online state, cancel any scheduled heartbeat jobs
            val workManager = WorkManagerImpl.getInstance(heartbeatWorkerManager.context)
            // Uses the same unique name as enqueueHeartbeatWork, so this cancels the pending
            // heartbeat job.
            workManager.cancelUniqueWork("lfw_hearbeat")
            Observable.empty()
        }
    }

    // The enclosing stream emits roughly once per heartbeat interval. We enqueue a worker to run
    // a network call in the background. The worker will be set to not run if we don't have network.
    private fun enqueueHeartbeatWork() {
        val uuid = UUID.randomUUID()
        val workRequest = OneTimeWorkRequestBuilder<LfwHeartbeatWorker>()
            .setConstraints(
                Constraints(requiredNetworkType = NetworkType.CONNECTED),
            )
            .setId(uuid)
            .build()

        val workManager = WorkManagerImpl.getInstance(heartbeatWorkerManager.context)
        // REPLACE under one unique name keeps at most one heartbeat job queued; each new tick
        // replaces the existing one, for example a job still held back by the network constraint.
        workManager.enqueueUniqueWork(
            "lfw_hearbeat",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
            .state
            .toCompletable()
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun LiveData<Operation.State>.toCompletable(): Completable =
        Completable.create(LiveDataCompletableOnSubscribe(this))

    /**
     * Turns an expiry into a delay. Example: an expiry 60000 ms after trueTime.safeNow() fires in
     * 60 s. A past expiry gives a negative delay, which RxJava's timer treats as zero, so the
     * state goes offline at once; -1 means no timer.
     */
    private fun manageOfflineTimestamp(timestamp: Long): Observable<Long> {
        return if (timestamp != -1L) {
            Observable.timer(
                timestamp - trueTime.safeNow().time,
                TimeUnit.MILLISECONDS,
                Schedulers.computation(),
            )
        } else {
            Observable.empty()
        }
    }

    /**
     * Logs the request, calls ReportOnlineHeartbeat and applies the result. Cancellation is logged
     * and swallowed, so a disposed heartbeat completes quietly, while other errors reach
     * executeHeartbeat.
     */
    private suspend fun reportHeartbeat(source: Source) {
        try {
            // null when not Online, so the log then has no interval.
            val duration = (stateRelay.value as? State.Online)?.heartbeatIntervalSeconds?.toDuration(DurationUnit.SECONDS)
            val lastHeartbeatTrigger =  when (source) {
                Source.PushNotification -> LfwLogger.Trigger.PushNotification
                Source.Worker -> LfwLogger.Trigger.Poll
            }
            lfwLogger.log(LfwLogger.EndpointRequest.HeartBeat(
                interval = duration,
                trigger = lastHeartbeatTrigger,
            ))

            val response = goOnlineServiceApi.ReportOnlineHeartbeat(ReportOnlineHeartbeatRequest())

            val onlineStatus = response.online_status
            val sessionExpire = response.online_status?.session_expire
            // Both online_status and session_expire are needed; without either,
            // DEFAULT_LFW_HEARTBEAT_RESPONSE is applied instead.
            val heartbeatResponse = if (onlineStatus != null && sessionExpire != null) {
                LfwHeartbeatResponse(
                    isOnline = onlineStatus.is_online,
                    sessionExpire = Date(sessionExpire.toEpochMilli()),
                )
            } else {
                DEFAULT_LFW_HEARTBEAT_RESPONSE
            }
            handleHeartbeatResponse(heartbeatResponse)
        } catch (e: Throwable) {
            when {
                // Cancellation is recognised either directly or as the cause, which covers wrapped
                // exceptions.
                e !is CancellationException && e.cause !is CancellationException -> throw e
                else -> logger.d("Cancellation exception for ReportOnlineHeartbeat: $e")
            }
        }
    }

    private suspend fun fetchDashboard(): LfwDashboard {
        return try {
            val response = goOnlineServiceApi.GetGoOnlineDashboard(GetGoOnlineDashboardRequest())
            val dashboard = response.toLfwDashboard(idsTransformer)
            // The dashboard response also carries online status and config, so fetching it also
            // updates the state and the expiry timer.
            handleGoOnlineResponse(
                lfwGoOnlineResponse(response.online_status, response.online_config),
            )
            dashboard
        } catch (e: Throwable) {
            when {
                e !is CancellationException && e.cause !is CancellationException -> throw e
                else -> {
                    logger.d("Cancellation exception for GetGoOnlineDashboard: $e")
                    // A cancelled fetch yields an empty LfwDashboard() instead of an error.
                    LfwDashboard()
                }
            }
        }
    }

    private suspend fun sendGoOffline(): RedirectLink {
        val response = goOnlineServiceApi.GoOffline(GoOfflineRequest())
        // The state is set from a response built from false alone, whatever the server body holds;
        // only redirect_link is read from the body.
        handleGoOnlineResponse(LfwGoOnlineResponse(false))
        return RedirectLink(response.redirect_link)
    }

    private suspend fun sendGoOnline() {
        val response = goOnlineServiceApi.GoOnline(GoOnlineRequest())
        handleGoOnlineResponse(lfwGoOnlineResponse(response.online_status, response.online_config))
    }


    private suspend fun getOnlineStatus(): GetOnlineStatusResponse {
        return goOnlineServiceApi.GetOnlineStatus(GetOnlineStatusRequest())
    }

    // These are the public methods for the repo.

    override fun observeIsOnline(): Observable<Boolean> =
        lfwGoOnlineFeatureApi.observeIsLfwGoOnlineEnabled().switchMap { isEnabled ->
            if (isEnabled) {
                // distinctUntilChanged hides re-emissions that keep the same online-ness, such as
                // config changes.
                stateRelay.map { state -> state is State.Online }.distinctUntilChanged()
            } else Observable.just(true)
        }

    /**
     * With the flag off, drivers are treated as always online, matching observeIsOnline.
     */
    override fun isOnline(): Boolean = if (lfwGoOnlineFeatureApi.isLfwGoOnlineEnabled()) {
        stateRelay.value is State.Online
    } else {
        true
    }

    /**
     * Serialized with the other server calls; a cancellation inside fetchDashboard yields an empty
     * dashboard rather than an error.
     */
    override fun getDashboard(): Single<LfwDashboard> =
        withLock {
            rxSingle(ioCoroutineDispatcher) {
                fetchDashboard()
            }
        }.doOnSubscribe { logger.d("getDashboard().doOnSubscribe") }


    override fun executeHeartbeat(source: Source): Completable =
        withLock {
            rxCompletable(ioCoroutineDispatcher) {
                reportHeartbeat(source)
            }.onErrorResumeNext { ex ->
                when (ex) {
                    is UnprocessableEntityException -> {
                        // UnprocessableEntityException is treated as offline: the state moves to
                        // Offline and the call completes. Any other error fails the Completable.
                        handleHeartbeatResponse(LfwHeartbeatResponse(isOnline = false))
                        Completable.complete()
                    }
                    else -> {
                        Completable.error(ex)
                    }
                }
            }.toSingleDefault(Unit)
        }.ignoreElement()

    /**
     * Serialized through withLock; the state is updated from the server's status and config before
     * completion.
     */
    override fun goOnline(): Completable =
        withLock {
            rxCompletable(ioCoroutineDispatcher) {
                sendGoOnline()
            }.toSingleDefault(Unit)
        }.ignoreElement()

    /**
     * Returns the server's redirect link after moving the state to Offline.
     */
    override fun goOffline(): Single<RedirectLink> =
        withLock {
            rxSingle(ioCoroutineDispatcher) {
                sendGoOffline()
            }
        }

    // Background actions manage their own  errors.
    override fun goOnlineInBackground() {
        // Read outside the lock, so a go-online request starts only when the state is Offline at
        // call time.
        val currentValue = stateRelay.value
        if (currentValue is State.Offline) {
            // Kept in disposables, so logout cancels it; UnprocessableEntityException is not
            // logged.
            disposables += goOnline()
                .subscribeBy(
                    onError = { throwable ->
                        if (throwable !is UnprocessableEntityException) {
                            teamLogger.e(throwable)
                        }
                    },
                )
        }
    }

    override fun goOfflineInBackground() {
        val currentValue = stateRelay.value
        if (currentValue is State.Online) {
            // Starts only when Online; all errors are logged, and the redirect link is discarded.
            disposables += goOffline()
                .subscribeBy(
                    onError = teamLogger::e,
                )
        }
    }

    /**
     * Also disposes the flag subscription from init, so the heartbeat and expiry streams stop;
     * nothing in this class subscribes them again.
     */
    override fun logout() {
        disposables.clear()
    }

    override fun hasSeenBottomSheetExpanded(): Boolean =
        hasSeenBottomSheetExpanded.value ?: false

    override fun setHasSeenBottomSheetExpanded(hasSeen: Boolean) {
        hasSeenBottomSheetExpanded.accept(hasSeen)
    }

    /**
     * Emits true while Online, starting with the current state on subscribe; repeated equal values
     * are not filtered.
     */
    override fun useHighAccuracy(): Observable<Boolean> {
        return stateRelay.map { state -> state is State.Online }
    }
}

// Team logger tagged for LFW messages
internal val logger: Logger
    get() {
        // Rebuilt on every access. A null CODEOWNER falls back to TimberLogger, and a team missing
        // from teamTimberLoggers makes !! throw.
        val team = Codeowner_sharedshopper_lfw_apiimpl.CODEOWNER
        val teamLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        return teamLogger.tag(":LFW:")
    }
