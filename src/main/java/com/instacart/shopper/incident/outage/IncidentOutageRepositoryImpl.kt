/*
 * Keeps the latest incident outage payload in a BehaviorRelay together with a render state, and
 * works out for each screen whether its banner should be shown. updateFromServer stores each new
 * payload as renderable and trackable, and returns the next poll interval. getOutages reacts to
 * every relay value. A renderable outage is filtered against warehouse, shopper type, batch status
 * and tab or Omega screen. A dismissed one emits empty and starts a resurfacing timer. getOutages
 * also writes state back into the same relay, which restarts its own switchMap, so tracking and
 * resurfacing move forward through those re-emissions.
 */
package com.instacart.shopper.incident.outage

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.driver.IncidentCommunicationsRoleClassification
import com.instacart.shopper.incident.outage.model.IncidentOutageLocalModel
import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse
import com.instacart.shopper.log.Codeowner_sharedshopper_incident_outageimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.OmegaEngine
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.tab.Tab
import com.instacart.shopper.tab.TabRepository
import com.jakewharton.rxrelay3.BehaviorRelay
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import kotlin.math.max

internal class IncidentOutageRepositoryImpl(
    private val incidentOutageApi: IncidentOutageApi,
    private val tabRepository: TabRepository,
    private val omegaEngine: Lazy<OmegaEngine>,
    private val driverRepo: Lazy<ISDriverRepoApi>,
    private val analyticsApi: Lazy<AnalyticsApi>,
    private val scheduler: Scheduler
): IncidentOutageRepository {
    /**
     * Has no initial value, so getOutages emits nothing until the first successful fetch or other
     * accept.
     */
    private val lastOutage = BehaviorRelay.create<IncidentOutageLocalModel>()

    /**
     * The fallback passed to onErrorReturnItem is computed when this method is called, so a failed
     * request returns the interval from the outage stored before the request.
     */
    override fun updateFromServer(): Single<Long> {
        return incidentOutageApi.getIncidents("ic.json").doOnSuccess { response ->
            val current = lastOutage.value
            // An equal payload leaves the relay untouched. This keeps a Dismissed state or a
            // non-trackable Renderable state, so repeated polls neither resurface a dismissed
            // banner nor track a second appearance.
            if (current?.value == response) {
                return@doOnSuccess
            }
            lastOutage.accept(
                IncidentOutageLocalModel(
                    value = response,
                    state = IncidentOutageLocalModel.State.Renderable(isTrackable = true)
                )
            )
        }.map {
            getNetworkPollIntervalSeconds()
        }.doOnError {
            logError(it)
        }.onErrorReturnItem(getNetworkPollIntervalSeconds())
    }

    /**
     * For example, a missing config gives 120, a configured 10 is raised to 15, and 300 stays 300.
     */
    internal fun getNetworkPollIntervalSeconds(): Long {
        val current = lastOutage.value
        val interval = current?.value?.config?.pollIntervalSeconds ?: 120L
        return max(interval, 15L)
    }

    /**
     * Moving to Dismissed makes getOutages drop its filter pipeline, emit empty and wait out the
     * resurfacing interval. Analytics uses the pre-dismiss model, whose banner id is the same.
     */
    override fun notifyIncidentMessagingDismiss(screenKey: String) {
        val current = lastOutage.value
        if (current == null) {
            logError(NullPointerException("No outage object to dismiss"))
            return
        }
        val now = scheduler.now(TimeUnit.MILLISECONDS)
        lastOutage.accept(
            current.copy(
                state = IncidentOutageLocalModel.State.Dismissed(lastDismissed = now)
            )
        )
        trackAction(current, screenKey, "dismissed")
        val team = Codeowner_sharedshopper_incident_outageimpl.CODEOWNER
        // Uses the team logger when a code owner is set, otherwise the shared TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.i("IncidentExperience: Incident toast dismissed", LogValue("screen_key", screenKey))
    }

    override fun getOutages(screenKey: String): Observable<ISOptional<IncidentOutageNetworkResponse>> {
        return lastOutage.switchMap { outageLocal ->
            val state = outageLocal.state
            val outage = outageLocal.value

            // Even a renderable payload with no banner emits empty, before any of the three
            // sources are subscribed.
            if (state is IncidentOutageLocalModel.State.Renderable) {
                // Hide the incident banner if the current outage data is empty
                if (outage.banner == null) {
                    return@switchMap Observable.just(ISOptional<IncidentOutageNetworkResponse>(null))
                }

                // Emits only after the tab, driver and Omega sources have each produced a value.
                // An Omega error is turned into an empty target, so filtering still runs with
                // onBatch false and no screen.
                return@switchMap Observable.combineLatest(
                    tabRepository.lastTab(),
                    driverRepo.get().observeDriver(),
                    omegaEngine.get().currentState().toObservable()
                        .map { ISOptional(it.target) }
                        .onErrorResumeWith(Observable.just(ISOptional(null))),
                    { tab, driverOptional, omegaTarget ->
                        val driver = driverOptional.value
                        // A missing target or a Final target both count as off batch.
                        val onBatch = omegaTarget.isPresent && omegaTarget.value?.type != OmegaState.Type.Final
                        val omegaScreen = omegaTarget.value?.screen
                        val meta = omegaTarget.value?.meta as? OmegaMetaWithWarehouse

                        // Omega returning any null values means it's not initialized yet so we want to make sure we don't show 
                        // it until it's ready to give us data
                        // The exception is if there are no tracking details, then we can show the banner without knowing the tab or screen
                        (outage.banner != null).and(
                            outage.warehouseIds.isNullOrEmpty() || outage.warehouseIds.contains(meta?.warehouseId)
                        ).and(
                            outage.shopperTypes.isNullOrEmpty() || outage.shopperTypes.contains(
                                when(driver?.incidentCommunicationsClassification) {
                                    // Driver classifications outside these four, or no driver, map
                                    // to null.
                                    IncidentCommunicationsRoleClassification.FSS -> IncidentOutageNetworkResponse.ShopperType.FSS
                                    IncidentCommunicationsRoleClassification.ISS -> IncidentOutageNetworkResponse.ShopperType.ISS
                                    IncidentCommunicationsRoleClassification.CarrotWork -> IncidentOutageNetworkResponse.ShopperType.CarrotWork
                                    IncidentCommunicationsRoleClassification.PartnerPick -> IncidentOutageNetworkResponse.ShopperType.PartnerPick
                                    else -> null
                                }
                            )
                        ).and(
                            when (outage.batchStatus) {
                                // A null batchStatus always passes. "on_batch" and "off_batch"
                                // compare against onBatch, and any other string hides the banner.
                                null -> true
                                "on_batch" -> onBatch
                                "off_batch" -> !onBatch
                                else -> false
                            }
                        ).and(
                            when {
                                // With no surfaces the banner may show anywhere. Otherwise it
                                // needs either a tab surface matching the current tab or an Omega
                                // screen surface matching the current screen key.
                                outage.surfaces.isNullOrEmpty() -> true
                                else -> {
                                    outage.surfaces.filterIsInstance<IncidentOutageNetworkResponse.Surface.TabSurface>().any {
                                        when(it.tab) {
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.Home -> Tab.Home
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.Earnings -> Tab.Earnings
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.ActiveOrders -> Tab.ActiveOrders
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.Ratings -> Tab.Ratings
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.Inbox -> Tab.Inbox
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.Account -> Tab.Account
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.Schedule -> Tab.Schedule
                                            // PartnerPickMetrics and StorePerformance both resolve
                                            // to the same app tab, and Unknown resolves to null.
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.PartnerPickMetrics,
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.StorePerformance -> Tab.PartnerPickMetrics
                                            IncidentOutageNetworkResponse.Surface.TabSurface.Tab.Unknown -> null
                                        } == tab
                                    } || outage.surfaces.filterIsInstance<IncidentOutageNetworkResponse.Surface.OmegaScreenSurface>().any {
                                        // A screen surface can only match once Omega has reported
                                        // a screen.
                                        omegaScreen != null && it.omegaScreen == omegaScreen.key
                                    }
                                }
                            }
                        )
                    }
                ).switchMap { shouldShow ->
                    val trackable = state.isTrackable
                    // Trace for a new payload that should show: the first branch tracks "appear"
                    // and accepts isTrackable=false. The relay re-emits, the filter reruns, and
                    // the second branch emits the outage. Once the banner stops qualifying, the
                    // fourth branch resets isTrackable to true. The re-emission then reaches the
                    // third branch and emits empty. A later appearance is therefore tracked again.
                    when {
                        shouldShow && trackable -> {
                            trackAction(outageLocal, screenKey, "appear")
                            val team = Codeowner_sharedshopper_incident_outageimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.i(
                                "IncidentExperience: Incident toast shown",
                                LogValue("banner_id", outage.banner?.id.toString()),
                                LogValue("screen_key", screenKey)
                            )
                            // Writing to the relay here restarts the outer switchMap, which
                            // disposes this inner stream. That is why this branch emits nothing
                            // itself.
                            lastOutage.accept(
                                outageLocal.copy(
                                    state = IncidentOutageLocalModel.State.Renderable(isTrackable = false)
                                )
                            )
                            Observable.empty()
                        }
                        shouldShow -> Observable.just(ISOptional(outage))
                        trackable -> {
                            Observable.just(ISOptional<IncidentOutageNetworkResponse>(null))
                        }
                        else -> {
                            lastOutage.accept(
                                outageLocal.copy(
                                    state = IncidentOutageLocalModel.State.Renderable(isTrackable = true)
                                )
                            )
                            Observable.empty()
                        }
                    }
                }
            } else {
                // Any state that is not Renderable is handled as Dismissed.
                val dismissed = state as IncidentOutageLocalModel.State.Dismissed

                val config = outage.config
                val resurfacingSeconds = config?.resurfacingIntervalSeconds ?: 120L
                val resurfaceDelay = TimeUnit.SECONDS.toMillis(resurfacingSeconds)

                // Kick timer off in the background to set banner back to renderable
                val now = scheduler.now(TimeUnit.MILLISECONDS)
                // Example: with a 120 s interval and a dismissal 30 s ago, the timer waits 90000
                // ms. Once 120 s or more have passed, max clamps the delay to 0 and resurfacing is
                // immediate. The timer uses the injected scheduler, which also supplies now.
                val timePassed = now - dismissed.lastDismissed
                return@switchMap Observable.concatArray(
                    Observable.just(ISOptional<IncidentOutageNetworkResponse>(null)),
                    Observable.timer(max(0L, resurfaceDelay - timePassed), TimeUnit.MILLISECONDS, scheduler).doOnNext {
                        // Setting Renderable with tracking on sends the outage back through the
                        // filter, and the next qualifying show is tracked as a new appearance.
                        lastOutage.accept(
                            outageLocal.copy(
                                state = IncidentOutageLocalModel.State.Renderable(isTrackable = true)
                            )
                        )
                    }.flatMap {
                        // The timer tick is swallowed, so after the initial empty value only the
                        // relay re-emission produces output.
                        Observable.empty<ISOptional<IncidentOutageNetworkResponse>>()
                    }
                )
            }
        }
    }

    /**
     * Sends an "incident_banner" event with the given action name, the banner id (null when there
     * is no banner) and the screen key.
     */
    private fun trackAction(outage: IncidentOutageLocalModel, screenKey: String, name: String) {
        analyticsApi.get().track(
            AnalyticsEvent(
                "incident_banner",
                name,
                mapOf(
                    "banner_id" to outage.value.banner?.id,
                    "banner_screen" to screenKey
                )
            )
        )
    }
}
