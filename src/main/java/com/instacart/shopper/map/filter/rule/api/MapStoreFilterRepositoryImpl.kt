/*
 * Manages a map filter that hides low-demand stores. It reads and writes the stored toggle,
 * streams it to callers when an engagement flag allows, and records a one-time orientation. On
 * construction it watches app foreground events and clears the stored toggle for drivers with at
 * most EXPIRY_LIMIT total batches when the toggle was last updated on an earlier day.
 * observeFilterState combines the driver stream, the roulette flag, storage and the orientation
 * stream. updateState and completeOrientationIfPending run on the injected scheduler and send
 * analytics with the online status read when they are called.
 */
package com.instacart.shopper.map.filter.rule.api

import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.log.Codeowner_sharedshopper_map_filter_rule_apiimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import java.util.Optional

// Logger of the team owning this module, falling back to the default logger.
private val logger: Logger
    get() {
        val team: Team? = Codeowner_sharedshopper_map_filter_rule_apiimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

/**
 * Building an instance starts the foreground subscription right away; lifecycle is used only
 * there.
 */
class MapStoreFilterRepositoryImpl(
    internal val orientationApi: ISOrientationCompletedRepoApi,
    internal val lowDemandStoresFilterStorage: HideLowDemandStoresFilterStorage,
    private val scheduler: Scheduler,
    private val analytics: MapFilterAnalyticsImpl,
    private val lfwRepositoryApi: LfwGoOnlineRepo,
    private val driverProvider: DriverProvider,
    lifecycle: AppLifecycle,
    internal val roulette: EngagementRouletteImpl,
) : MapStoreFilterRepositoryApi {

    companion object {
        /**
         * Compared with the driver's total batch count: 400 batches qualifies for the daily reset,
         * 401 does not.
         */
        const val EXPIRY_LIMIT = 400
    }

    /**
     * The same id is used to read, stream and mark the orientation.
     */
    override val orientationId: String = "hiding_low_demand_stores"

    init {
        val disposables = CompositeDisposable()
        lifecycle.isForeground()
            .share()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .filter { it }
            .switchMapSingle {
                // Each time the app comes to the foreground, the current driver is fetched again;
                // a newer foreground event cancels a fetch still in progress.
                driverProvider.singleDriver()
            }
            .switchMapCompletable {
                val totalBatches = it.shopperMetrics.totalBatchCount
                // For example, a driver with 120 batches has the stored state checked, while one
                // with 500 keeps it untouched.
                if (totalBatches <= EXPIRY_LIMIT) {
                    lowDemandStoresFilterStorage.get()
                        .flatMapCompletable { state ->
                            val today = DateExt.isSameDay(Date(), state.updatedAt)
                            // If the state was updated on the same calendar day as now, it stays;
                            // an update from yesterday leads to the clear below.
                            if (today) {
                                Completable.complete()
                            } else {
                                logger.d(
                                    "Map Filter: Clear state use-case",
                                    LogValue("updated_at", state.updatedAt.toString()),
                                    LogValue("total_batches_count", totalBatches),
                                )
                                // A failed clear is logged and passed on through the chain to
                                // onError, which ends the subscription, so later foreground events
                                // are no longer handled.
                                lowDemandStoresFilterStorage.clear()
                                    .doOnError {
                                        logger.w(it, "Map Filter: Clear Error.")
                                    }
                                    .subscribeOn(scheduler)
                                    .observeOn(scheduler)
                            }
                        }
                } else {
                    Completable.complete()
                }
            }
            .subscribeBy(
                onError = {
                    logger.w(it, "Map Filter: LFW Observer Error.")
                }
            )
            .addTo(disposables)
    }

    /**
     * The orientation is marked only when it is not already recorded, and the analytics event
     * fires just before marking; the online status comes from the moment of the call, not of
     * subscription.
     */
    override fun completeOrientationIfPending(): Completable {
        val online = lfwRepositoryApi.isOnline()
        return orientationApi.getCompletedOrientation(orientationId)
            .flatMapCompletable { completed ->
                if (completed) {
                    Completable.complete()
                } else {
                    analytics.trackAction("orientation_completed", true, online)
                    orientationApi.markOrientationCompleted(orientationId, Date())
                }
            }
            .doOnError { logger.w(it, "Map Filter: Orientation Error.") }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
    }

    /**
     * The storage value is read once each time the flag value changes, so later writes show up
     * only when the flag changes again; between such changes, only the orientation stream triggers
     * new emissions. The final distinctUntilChanged drops any emission equal to the previous one.
     */
    override fun observeFilterState(): Observable<Optional<StoreFilterState>> {
        return driverProvider.observeDriver()
            .mapNotNull()
            .map { roulette.isHideLowDemandStoresEnabled(it) }
            .distinctUntilChanged()
            .switchMap { isEnabled ->
                lowDemandStoresFilterStorage.get()
                    .map { it.areLowDemandStoresHidden }
                    .doOnError { logger.w(it, "Map Filter: Storage Error.") }
                    .flatMapObservable { areLowDemandStoresHidden ->
                        orientationApi.streamCompletedOrientation(orientationId)
                            .doOnError { logger.w(it, "Map Filter: Orientation Error.") }
                            .map { completedOrientation ->
                                if (isEnabled) {
                                    // withOrientation stays true until the orientation is recorded as
                                    // completed.
                                    Optional.of(
                                        StoreFilterState(
                                            areLowDemandStoresHidden = areLowDemandStoresHidden,
                                            withOrientation = completedOrientation.not(),
                                        )
                                    )
                                } else {
                                    // When the flag is off, callers get an empty Optional,
                                    // whatever the stored toggle says.
                                    Optional.empty()
                                }
                            }
                    }
            }
            .distinctUntilChanged()
    }

    /**
     * The toggle analytics event is sent only after the write completes, so a failed write is
     * logged but not tracked.
     */
    override fun updateState(isEnabled: Boolean): Completable {
        val online = lfwRepositoryApi.isOnline()
        return lowDemandStoresFilterStorage.set(isEnabled)
            .doOnComplete {
                analytics.trackAction("toggle_tapped", isEnabled, online)
            }
            .doOnError {
                logger.w(it, "Map Filter: Update Error.")
            }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
    }
}
