/*
 * Turns dashboard UI events into loading, content and error results for the go-online dashboard,
 * then folds those results into LfwDashboardState and one-off LfwDashboardEffect values.
 * eventToResults filters each event type into its own stream and merges them with an online-status
 * stream. Go-online taps pass a chain of checks against the latest view state: banner, selfie
 * check, information sheet, vehicle selection, orientation, and finally the repo call. Several
 * steps feed back into the pipeline through processInput, for example closing the info sheet or a
 * 422 from going online. resultsToEffects picks out the results that become effects, and
 * updateStateWithResult reduces results into state.
 */
package com.instacart.shopper.lfw.dashboard

import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheetBuilder
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.ShopperLocation
import com.instacart.shopper.analytics.structured.StructuredEventGoOnlineBlockingSheetAppear
import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.delivery.vehicle.preferences.VehicleSelectionDataSource
import com.instacart.shopper.lfw.LfwAnalytics
import com.instacart.shopper.lfw.LfwBlockingBanner
import com.instacart.shopper.lfw.LfwBlockingSheet
import com.instacart.shopper.lfw.LfwContent
import com.instacart.shopper.lfw.LfwDashboard
import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.lfw.LfwLiveSignals
import com.instacart.shopper.lfw.R
import com.instacart.shopper.lfw.map.layer.interactions.MapLayerInteractions
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.log.Codeowner_featureslfw
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.notification.NotificationApiImpl
import com.instacart.shopper.orientation.OrientationCompletedApi
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.rpc.RpcException
import com.telvaren.coreui.design.CoilImage
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.Observables
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The view model starts from a default LfwDashboardState, and every later state comes from
 * updateStateWithResult applied to the merged result stream.
 */
class LfwDashboardVM(
    private val resources: Resources,
    private val repo: LfwGoOnlineRepo,
    private val vehicleSelectionProto: VehicleSelectionDataSource,
    private val locationDependencyManager: LocationDependencyManager,
    private val notificationApi: NotificationApiImpl,
    private val analytics: LfwAnalytics,
    private val mapLayerInteractions: MapLayerInteractions,
    private val computationScheduler: Scheduler,
    private val orientationCompletedApi: OrientationCompletedApi,
    private val transformer: LfwDashboardTransformer
) : ISMviVM<LfwDashboardEvent, LfwDashboardResult, LfwDashboardState, LfwDashboardEffect>(LfwDashboardState()) {

    /**
     * Title of the last blocking sheet for which the appear event was tracked. The event fires
     * only when a dashboard's sheet title differs from this value, so repeated emissions of the
     * same sheet are tracked once. It is not cleared when a dashboard has no sheet, so a sheet
     * that returns with the same title is not tracked again.
     */
    private var trackedBlockingSheetTitle: String? = null

    /**
     * A null dashboard or a dashboard with no orientation goes straight to continueToGoOnline.
     * Otherwise the completion check decides: completed goes online, not completed emits a
     * show-orientation effect and stops here. A failing check becomes Error(GoOnlineResult), which
     * resultsToEffects turns into GoOnlineError.
     */
    private fun maybeShowOrientationThenGoOnline(dashboardContent: LfwDashboard?): Observable<ISLce<out LfwDashboardResult>> {
        val orientation = dashboardContent?.orientation
        return if (orientation != null) {
            orientationCompletedApi.getCompletedOrientation(orientation.id)
                .toObservable()
                .switchMap<ISLce<out LfwDashboardResult>> { isCompleted ->
                    if (isCompleted) {
                        continueToGoOnline()
                    } else {
                        // A null title or description becomes an empty string, and an illustration
                        // is set only when imageUrl is present.
                        val lfwOrientation =
                            LfwDashboardOrientation(
                                orientation.id,
                                OrientationData.Sheet(
                                    illustration = orientation.imageUrl?.let {
                                        OrientationData.Image.URI(it, ImageView.ScaleType.FIT_CENTER)
                                    },
                                    title = orientation.title.orEmpty(),
                                    description = orientation.description.orEmpty(),
                                    primaryAction = orientation.primaryButtonText,
                                    primaryActionClick = { processInput(ContinueToGoOnline) },
                                    closeText = orientation.secondaryButtonText
                                )
                            )
                        val result = ViewEffectResult(
                            ShowOrientationEffect(lfwOrientation)
                        )
                        Observable.just(ISLce.Content(result))
                    }
                }
                .onErrorReturn { ISLce.Error(GoOnlineResult(), it) }
        } else {
            continueToGoOnline()
        }
    }

    /**
     * Always emits Loading(result) first, then Content(result) when the completable completes, or
     * Error(result, throwable) when it fails. The same result object is carried in all three
     * states, so the reducer can dispatch on its type. For example, a successful goOnline yields
     * Loading(GoOnlineResult) and then Content(GoOnlineResult). fromSupplier creates the content
     * only after completion.
     */
    private fun toLce(completable: Completable, result: LfwDashboardResult): Observable<ISLce<LfwDashboardResult>> {
        val observable = completable.andThen(Observable.fromSupplier<ISLce<LfwDashboardResult>> { ISLce.Content(result) })
            .onErrorReturn { ISLce.Error(result, it) }
        return Observable.concatArray(Observable.just(ISLce.Loading(result)), observable)
    }

    /**
     * A failure that is an RpcException with HTTP 422 is not surfaced as an error. Instead it
     * logs, queues a dashboard refetch and emits Content(GoOnlineResult), which clears the button
     * loading flag and resets live signals to SHOW_ALL. Any other Loading, Content or Error value
     * passes through unchanged.
     */
    fun continueToGoOnline(): Observable<ISLce<out LfwDashboardResult>> {
        return toLce(repo.goOnline(), GoOnlineResult()).switchMap<ISLce<out LfwDashboardResult>> {
            val error = (it as? ISLce.Error)?.throwable as? RpcException
            if (error?.httpCode == 422) {
                val team: Team? = Codeowner_featureslfw.CODEOWNER
                // Uses the team logger when CODEOWNER is set, otherwise the default TimberLogger.
                // The !! throws if teamTimberLoggers has no entry for that team. The same pattern
                // recurs below.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.d("Refetching LfwDashboard from VM after GoOnline request got a 422")
                // The queued fetch passes through the fetch stream's 500 ms throttleFirst, so it
                // is dropped if another fetch was accepted within that window.
                processInput(FetchLfwDashboard())
                Observable.just(ISLce.Content(GoOnlineResult()))
            } else {
                Observable.just(it)
            }
        }
    }

    /**
     * Each stream uses switchMap or map on its own event type. With switchMap, a new event of that
     * type cancels the previous in-flight work of the same type, and the streams run independently
     * of one another.
     */
    override fun eventToResults(events: Observable<LfwDashboardEvent>): Observable<ISLce<out LfwDashboardResult>> {
        // throttleFirst passes the first fetch in each 500 ms window, timed on
        // computationScheduler. Fetches at 0, 200 and 600 ms let through only 0 and 600. Through
        // the switchMap, an accepted fetch cancels the previous dashboard and map-layer
        // subscriptions.
        val fetchLfwDashboard = events.ofType(FetchLfwDashboard::class.java)
            .throttleFirst(500, TimeUnit.MILLISECONDS, computationScheduler)
            .switchMap<ISLce<out LfwDashboardResult>> {
                val team: Team? = Codeowner_featureslfw.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.d("Fetching LfwDashboard from VM")
                // combineLatest emits nothing until both the dashboard and the location status
                // have emitted. After that, each change in location status re-emits a result built
                // from the last dashboard.
                val dashboardResults = Observables.combineLatest(
                    repo.getDashboard().toObservable(),
                    locationDependencyManager.observeAreDependenciesSatisfied()
                ).map { (dashboard, locationPermissionsOn) ->
                    var newBlockingDependencies = dashboard.blockingBanner
                    // A server-sent banner always wins, and local checks apply only when it is
                    // absent: location dependencies first, then notifications. With both location
                    // and notifications off, only the location banner is shown.
                    if (dashboard.blockingBanner == null) {
                        if (!locationPermissionsOn) {
                            newBlockingDependencies = LfwBlockingBanner(
                                text = resources.getString(R.string.lfw_locations_disabled),
                                action = LfwBlockingBanner.Action(
                                    action = Route.App.PermissionsRoute(false).routeUri
                                )
                            )
                            // These reads feed only the log line below, which is written on every
                            // emission where location dependencies are unsatisfied.
                            val areProvidersEnabled = locationDependencyManager.areProvidersEnabled()
                            val arePermissionsGranted = locationDependencyManager.arePermissionsGranted()
                            val locationTeam: Team? = Codeowner_featureslfw.CODEOWNER
                            val locationLogger: Logger =
                                if (locationTeam != null) teamTimberLoggers[locationTeam]!! else TimberLogger.Companion
                            locationLogger.d("Missing location dependency in batch list sheet",
                                LogValue(
                                    "location_permissions_granted",
                                    arePermissionsGranted
                                ),
                                LogValue(
                                    "location_services_enabled",
                                    areProvidersEnabled
                                )
                            )
                        } else if (!NotificationManagerCompat.from(notificationApi.context as Context).areNotificationsEnabled()) {
                            newBlockingDependencies = LfwBlockingBanner(
                                text = resources.getString(R.string.lfw_notifications_disabled),
                                action = LfwBlockingBanner.Action(
                                    action = Route.App.PermissionsRoute(false).routeUri
                                )
                            )
                        }
                    }
                    // Tracking runs inside map, so it happens on each dashboard or location
                    // emission, guarded by trackedBlockingSheetTitle.
                    val blockingSheet = dashboard.blockingSheet
                    if (blockingSheet != null) {
                        val title = blockingSheet.title
                        if (trackedBlockingSheetTitle != title) {
                            val lastLocation = analytics.locationClient.getLastLocation()
                            val location = lastLocation?.let {
                                ShopperLocation(it.latitude, it.longitude)
                            }
                            val event =
                                StructuredEventGoOnlineBlockingSheetAppear(title, location)
                            analytics.analytics.trackEvent(event)
                            trackedBlockingSheetTitle = title
                        }
                    }
                    // Copies the server dashboard field by field, swapping in the banner that may
                    // have been replaced above.
                    FetchLfwDashboardResult(
                        LfwDashboard(
                            primaryButton = dashboard.primaryButton,
                            blockingSheet = dashboard.blockingSheet,
                            blockingBanner = newBlockingDependencies,
                            blockingInterstitials = dashboard.blockingInterstitials,
                            content = dashboard.content,
                            orientation = dashboard.orientation,
                        )
                    )
                }
                // Gives Loading and Error a FetchLfwDashboardResult, so the reducer routes them to
                // the dashboard branch even though no dashboard has arrived.
                val initialResult = FetchLfwDashboardResult(LfwDashboard())
                val dashboardLce = dashboardResults
                    .map<ISLce<LfwDashboardResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(initialResult, it) }
                // A selection value that is null or not a number becomes a null id. Error(null,
                // ...) carries no content, so the reducer leaves state unchanged and no effect is
                // produced.
                val mapLayerIdSelected =
                    mapLayerInteractions.selections().map { MapLayerIdSelectionResult(it.value?.toLongOrNull()) }
                        .map<ISLce<LfwDashboardResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(null, it) }
                // Loading is emitted before the dashboard stream subscribes, while map-layer
                // selections run alongside until the next accepted fetch replaces both.
                Observable.merge(
                    Observable.concatArray(Observable.just(ISLce.Loading(initialResult)), dashboardLce),
                    mapLayerIdSelected
                )
            }

        // Every tap is tracked, then the current state is read once through take(1). The first
        // matching branch wins, so a banner blocks every later check.
        val goOnline = events.ofType(GoOnline::class.java).switchMap<ISLce<out LfwDashboardResult>> {
            analytics.analytics.track(AnalyticsEvent("go_online", "go_online_tapped"))
            viewState.take(1).switchMap<ISLce<out LfwDashboardResult>> { state ->
                val dashboard = (state.dashboard as? ISLce.Content<LfwDashboard>)?.contentPacket
                val blockingInterstitials = dashboard?.blockingInterstitials
                // A banner only triggers the banner animation: no network call is made, and the
                // reducer sets a fresh bannerAnimationId.
                if (dashboard?.blockingBanner != null) {
                    Observable.just(ISLce.Content(AnimateBlockingBannerResult()))
                } else if (blockingInterstitials != null && blockingInterstitials.selfieCheck) {
                    Observable.just(ISLce.Content(ViewEffectResult(HandleSelfieCheck())))
                } else if (blockingInterstitials?.informationSheet != null) {
                    // checkNotNull gives a non-null value after the null test above, because the
                    // property is read again.
                    val informationSheet = checkNotNull(blockingInterstitials.informationSheet)
                    val description = Label(Text.value(informationSheet.description))
                    val builder = InformationSheetBuilder()
                    // Dismissing by an outside touch does not call the close action below, so it
                    // does not continue going online.
                    builder.dismissOnOutsideTouch = true
                    builder.description = description
                    // Closing the sheet continues the go-online flow.
                    builder.closeAction(Label(Text.value(informationSheet.closeButtonText))) {
                        processInput(InfoSheetClosed)
                    }
                    builder.closeButtonStyle(Button.Style.PRIMARY)
                    builder.title = Label(Text.value(informationSheet.title))
                    val imageUrl = informationSheet.imageUrl
                    if (imageUrl != null) {
                        builder.illustration(CoilImage(imageUrl))
                    }
                    Observable.just(ISLce.Content(ViewEffectResult(HandleInfoSheetEffect(builder.build()))))
                } else if (blockingInterstitials?.vehicleSelection != null) {
                    // The vehicle sheet result comes back as VehicleSelectionConfirmed, which
                    // continues the flow from the orientation step.
                    val vehicleSelection = checkNotNull(blockingInterstitials.vehicleSelection)
                    Observable.just(ISLce.Content(ViewEffectResult(ShowVehicleSelectionEffect(vehicleSelection))))
                } else {
                    maybeShowOrientationThenGoOnline(dashboard)
                }
            }
        }

        // Goes online directly, with no banner, interstitial or orientation checks.
        val onContinueToGoOnline = events.ofType(ContinueToGoOnline::class.java).switchMap {
            continueToGoOnline()
        }

        // Resumes after the information sheet from the orientation step. This means vehicle
        // selection is not checked on this path, even if the dashboard carries it.
        val onInfoSheetClosed = events.ofType(InfoSheetClosed::class.java).switchMap {
            viewState.take(1).switchMap { state ->
                val dashboard = (state.dashboard as? ISLce.Content<LfwDashboard>)?.contentPacket
                maybeShowOrientationThenGoOnline(dashboard)
            }
        }

        // A background go-offline calls the repo for its side effect and emits nothing, so neither
        // state nor effects change.
        val goOffline = events.ofType(GoOffline::class.java).switchMap<ISLce<out LfwDashboardResult>> { event ->
            if (event.inBackground) {
                repo.goOfflineInBackground()
                Observable.empty<ISLce<LfwDashboardResult>>()
            } else {
                // Loading(null) has no content, so it neither changes state nor produces an
                // effect. Content leads to a redirect effect only when the link is non-null, and
                // Error leads to GoOfflineError.
                repo.goOffline().map { GoOfflineResult(it.link) }.toObservable()
                    .map<ISLce<LfwDashboardResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(GoOfflineResult(null), it) }
                    .startWith(Observable.just(ISLce.Loading(null)))
            }
        }

        // Uses map rather than switchMap, so every click is handled. The HandleBlockingAction
        // effect is emitted for any data type, including ones that only log a warning and send no
        // tracking.
        val clickBlockingBanner = events.ofType(ClickBlockingStep::class.java).map { step ->
            val data = step.data
            val tracking: Pair<String, Map<String, Any?>>? = when (data) {
                is LfwBlockingBanner -> "blocking_banner_tapped" to buildMap<String, Any?> {
                    put("text", data.text)
                    put("action", data.action?.action)
                }
                is LfwBlockingSheet -> "blocking_sheet_action_tapped" to buildMap<String, Any?> {
                    put("title", data.title)
                    // Takes the sheet's first action, so this throws when actions is empty.
                    put("actionTitle", data.actions[0].title)
                    put("action", data.actions[0].action)
                }
                is LfwContent -> "content_section_tapped" to buildMap<String, Any?> {
                    put("type", data.type.analyticKey)
                    put("title", data.title)
                    put("action", data.action?.action)
                }
                else -> {
                    val team: Team? = Codeowner_featureslfw.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                    logger.w("Unknown blocking step type: $data")
                    null
                }
            }
            if (tracking != null) {
                analytics.analytics.track(AnalyticsEvent("go_online", tracking.first, tracking.second))
            }
            ISLce.Content(ViewEffectResult(HandleBlockingAction(step.action)))
        }

        // The state is read once before the update, so the continuing flow uses the dashboard as
        // it was at confirmation time.
        val handleVehicleSelectionConfirmed = events.ofType(VehicleSelectionConfirmed::class.java).switchMap { event ->
            val vehicleId = event.vehicleId
            viewState.take(1).switchMap { state ->
                val dashboard = (state.dashboard as? ISLce.Content<LfwDashboard>)?.contentPacket
                // Only Loading from the update reaches the reducer and sets isButtonLoading.
                // Content and Error are replaced by the go-online flow, so a failed update, after
                // being logged, proceeds exactly like a successful one.
                toLce(
                    vehicleSelectionProto.updateVehicleSelection(vehicleId).retryExponential(1),
                    VehicleSelectionUpdateResult()
                ).switchMap<ISLce<out LfwDashboardResult>> { lce ->
                    when (lce) {
                        is ISLce.Loading -> Observable.just(lce)
                        is ISLce.Error -> {
                            val team: Team? = Codeowner_featureslfw.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                            logger.e(lce.throwable, "Vehicle selection update failed after retry, proceeding with flow")
                            maybeShowOrientationThenGoOnline(dashboard)
                        }
                        is ISLce.Content -> maybeShowOrientationThenGoOnline(dashboard)
                    }
                }
            }
        }

        // The dashboard is hidden while the shopper is online.
        val observeIsOnline = repo.observeIsOnline().map { isOnline ->
            ISLce.Content(ViewEffectResult(SetLfwDashboardVisibility(!isOnline)))
        }

        // Wraps the event's deeplink in a navigation effect, with no state change.
        val onNavigate = events.ofType(NavigateEvent::class.java).map {
            ISLce.Content(ViewEffectResult(NavigateEffect(Route.DeepLink(it.deeplink))))
        }

        // Merging keeps every stream subscribed for as long as the results are observed, including
        // the online-status stream, which does not depend on events.
        return Observable.mergeArray<ISLce<out LfwDashboardResult>>(
            fetchLfwDashboard,
            goOnline,
            onContinueToGoOnline,
            onInfoSheetClosed,
            goOffline,
            clickBlockingBanner,
            handleVehicleSelectionConfirmed,
            observeIsOnline,
            onNavigate
        )
    }

    /**
     * concatMap keeps effects in the same order as their results.
     */
    override fun resultsToEffects(results: Observable<ISLce<LfwDashboardResult>>): Observable<LfwDashboardEffect> {
        return results.concatMap<LfwDashboardEffect> { lce ->
            val result = lce.content()
            // Only a failed go-online becomes an effect; its Loading and Content produce none.
            if (result is GoOnlineResult && lce is ISLce.Error) {
                Observable.just(GoOnlineError())
            } else if (result is GoOfflineResult) {
                when (lce) {
                    is ISLce.Error -> Observable.just(GoOfflineError())
                    is ISLce.Loading -> Observable.empty()
                    is ISLce.Content -> {
                        val link = result.redirectLink
                        if (link != null) {
                            Observable.just(HandleRedirectLinkEffect(link))
                        } else Observable.empty()
                    }
                }
            } else if (result is ViewEffectResult) {
                Observable.just(result.effect)
            } else {
                // Dashboard, banner-animation, map-layer and vehicle results, and anything with
                // null content, yield no effect.
                Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        previousValue: LfwDashboardState,
        lce: ISLce<LfwDashboardResult>
    ): LfwDashboardState {
        // The match is on the content of the lce, so Loading and Error values are routed by the
        // result they carry.
        return when (val result = lce.content()) {
            is FetchLfwDashboardResult -> {
                val dashboard = when (lce) {
                    is ISLce.Content<LfwDashboardResult> -> {
                        // In the Content case the packet is the same FetchLfwDashboardResult as
                        // result, so the cast cannot fail.
                        ISLce.Content((lce.contentPacket as FetchLfwDashboardResult).dashboard)
                    }
                    is ISLce.Error -> {
                        ISLce.Error(null, lce.throwable, lce.errorContent, null)
                    }
                    is ISLce.Loading -> {
                        ISLce.Loading(null, lce.showProgress)
                    }
                }
                // For Loading and Error, result is the empty initialResult dashboard, so the
                // live-signal level comes from its blockingSheet.
                previousValue.copy(
                    dashboard = dashboard,
                    liveSignalVisibilityLevel = LfwLiveSignalsVisibilityState(
                        result.dashboard.blockingSheet?.liveSignalsVisibilityLevel ?: LfwLiveSignals.SHOW_ALL
                    )
                )
            }
            is GoOnlineResult -> previousValue.copy(
                isButtonLoading = lce is ISLce.Loading,
                liveSignalVisibilityLevel = if (lce is ISLce.Content) {
                    LfwLiveSignalsVisibilityState(LfwLiveSignals.SHOW_ALL)
                } else previousValue.liveSignalVisibilityLevel
            )
            is AnimateBlockingBannerResult -> previousValue.copy(
                bannerAnimationId = UUID.randomUUID()
            )
            is MapLayerIdSelectionResult -> previousValue.copy(
                mapLayerIdSelection = result.selectedId
            )
            is VehicleSelectionUpdateResult -> previousValue.copy(
                isButtonLoading = lce is ISLce.Loading
            )
            // Null content, such as go-offline Loading(null) or a map-layer Error(null), leaves
            // state as it was, as do effect-only and go-offline results.
            null,
            is ViewEffectResult,
            is GoOfflineResult -> previousValue
        }
    }
}
