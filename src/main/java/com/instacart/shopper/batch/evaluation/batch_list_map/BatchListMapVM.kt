/*
 * Runs the batch list map screen as an MVI view model. eventToResults splits the event stream by
 * event class, sends each kind through its own mapper with a flattening operator chosen per event,
 * and merges everything into one stream of ISLce results. updateStateWithResult folds each Content
 * result into an immutable BatchListMapState. That state switches between the list mode
 * (MapMode.LfwMode) and the single batch mode, and parks the list mode in cachedMode while a batch
 * is shown. resultsToEffects passes the same results to ResultsToEffectsMapper for one-off
 * effects, and many mappers receive this view model so they can reach its internal dependencies
 * and helpers.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.toLatLng

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.batch.acceptance.analytics.BatchAcceptanceAnalyticsImpl
import com.instacart.shopper.batch.acceptance.analytics.BatchesEvaluationAnalyticsImpl
import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.batch.acceptance.analytics.trackAction
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListState
import com.instacart.shopper.batch.evaluation.batch_list_map.orientations.BatchListOrientationHelperImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.overlays.GetMapZoneDataImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode
import com.instacart.shopper.batch.evaluation.batch_list_map.state.WeatherMode
import com.instacart.shopper.batch.evaluation.common.ChatCommunicationRepoImpl
import com.instacart.shopper.batch.evaluation.map.BatchMapData
import com.instacart.shopper.batch.evaluation.map.MapMode
import com.instacart.shopper.batch.evaluation.map.MapZoneState
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.instacart.shopper.ext.toEmpty
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.lfw.map.layer.interactions.MutableMapLayerInteractions
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.map.filter.demand.button.LfwHideLowDemandFilterSpec
import com.instacart.shopper.map.filter.rule.api.MapStoreFilterRepositoryApi
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.models.toGoogleLatLng
import com.instacart.shopper.progress.tracker.ProgressTrackerRepoImpl
import com.instacart.shopper.safety.toolkit.SafetyToolkitFeatureImpl
import com.instacart.shopper.virtual.batches.VirtualBatchesPollingToggle
import com.instacart.shopper.weather.ShopperWeatherApiImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom

import java.util.concurrent.TimeUnit

/**
 * The state starts as a default BatchListMapState. The private computation scheduler drives only
 * the time-based operators in eventToResults (two throttles and one delay), so their timing
 * follows whichever scheduler is injected.
 */
internal class BatchListMapVM(
    internal val analytics: BatchesEvaluationAnalyticsImpl,
    internal val acceptanceAnalytics: BatchAcceptanceAnalyticsImpl,
    internal val batchListOrientationHelper: BatchListOrientationHelperImpl,
    internal val chatCommunicationRepo: ChatCommunicationRepoImpl,
    internal val locationClient: LocationClient,
    internal val locationDependencyManager: LocationDependencyManager,
    internal val pollingToggle: VirtualBatchesPollingToggle,
    internal val safetyToolkitFeature: SafetyToolkitFeatureImpl,
    internal val lfwGoOnlineRepo: LfwGoOnlineRepo,
    internal val shopperWeatherApi: ShopperWeatherApiImpl,
    internal val idsTransformer: IdsTransformerImpl,
    internal val mapStoreFilterRepositoryApi: MapStoreFilterRepositoryApi,
    internal val progressTrackerRepo: ProgressTrackerRepoImpl,
    private val computationScheduler: Scheduler,
    internal val getMapZoneData: GetMapZoneDataImpl,
    internal val mutableMapLayerInteractions: MutableMapLayerInteractions,
) : ISMviVM<BatchListMapEvent, BatchListMapResult, BatchListMapState, BatchListMapEffect>(
    initialState = BatchListMapState()
) {
    /**
     * Each ofType branch sees only its own event class, so the branches run independently. The
     * operator that follows decides what happens when a new event arrives while earlier work is
     * still running: switchMap disposes the older inner stream, flatMap keeps every inner stream
     * alive, and map turns each event into exactly one result right away.
     */
    override fun eventToResults(events: Observable<BatchListMapEvent>): Observable<ISLce<BatchListMapResult>> {
        // switchMap means a second ScreenLoadEvent cancels whatever the first load started before
        // subscribing to the new one.
        val screenLoad = events.ofType<ScreenLoadEvent>()
            .switchMap(onScreenLoad())
        val screenStarted = events.ofType<ScreenStartedEvent>()
            .map(onScreenStarted())
        val screenStopped = events.ofType<ScreenStoppedEvent>()
            .map(onScreenStopped())
        val verifyDependencies = events.ofType<VerifyDependenciesEvent>()
            .map(onVerifyDependencies())
        // A later batch click cancels the work started by an earlier click that has not finished.
        val batchClick = events.ofType<BatchClickEvent>()
            .switchMap(onBatchClick())
        val showBatchList = events.ofType<ShowBatchListModeEvent>()
            .map(onShowBatchList())
        // Every move starts its own inner stream through the location mapper. Each output then
        // passes OnMapMoveStartedFilter, and only the values it accepts reach
        // OnMapMoveStartedTopBarMapper.
        val mapMoveStarted = events.ofType<MapMoveStartedEvent>()
            .flatMap(onMapMoveStarted())
            .filter(onMapMoveStartedFilter)
            .map(onMapMoveStartedMap)
        // A repeated locate click drops the stream started by the previous click.
        val topBarLocateClick = events.ofType<TopBarLocateClickEvent>()
            .switchMap(onTopBarLocateClick())
        val updateBatchTopBar = events.ofType<UpdateBatchTopBarEvent>()
            .map(onUpdateBatchTopBar)
        val updateBatchMapData = events.ofType<UpdateBatchMapDataEvent>()
            .map(onUpdateBatchMapDataEvent)
        // flatMap lets several marker clicks run at once, and each one's results are kept.
        val storeMarkerClick = events.ofType<StoreMarkerClickEvent>()
            .flatMap(onStoreMarkerClick())
        val focusOnStoreRequested = events.ofType<OnStoreFocusRequestedEvent>()
            .flatMap(onFocusOnStoreRequested)
        // withLatestFrom pairs each click with the most recent view state. A click that arrives
        // before viewState has emitted anything is dropped rather than queued.
        val batchListCtaButtonClicked = events.ofType<BatchListCtaButtonClickedEvent>()
            .withLatestFrom(viewState)
            .switchMap(onBatchListCtaButtonClickedEvent())
        val emptyStateSessionEnd = events.ofType<OnEmptyStateSessionEndsEvent>()
            .map(onEmptyStateSessionEnd)
        // distinctUntilChanged compares each event with the previous one by equals, so an
        // identical request sent twice in a row reaches the mapper only once.
        val focusOnStoresRequired =
            events.ofType<EmptyStateOnStoresFocusRequestedEvent>()
                .distinctUntilChanged()
                .flatMap(onFocusOnStoresRequiredEvent())
        // With emitLast set to true, the first event passes at once and then at most one event per
        // 700 ms window goes through, always the latest one. For example, events at 0, 100 and 300
        // ms emit the 0 ms event immediately and the 300 ms event at about 700 ms, while the 100
        // ms event is skipped.
        val emptyStateStoresLocationsUpdated =
            events.ofType<EmptyStateStoresLocationsUpdatedEvent>()
                .throttleLatest(700, TimeUnit.MILLISECONDS, computationScheduler, true)
                .map(onEmptyStateStoresLocationsUpdated)
        // This uses the same 700 ms throttleLatest as the store location updates, so a burst of
        // idle events on the map is reduced to the first event and then the latest one per window.
        val lfwStoreBusynessMapIdle = events.ofType<LfwStoreBusynessMapIdleEvent>()
            .throttleLatest(700, TimeUnit.MILLISECONDS, computationScheduler, true)
            .flatMap(onLfwStoreBusynessMapIdle)
        val lfwLiveSignalStateChange = events.ofType<LfwLiveSignalStateChangeEvent>()
            .flatMap(onLfwLiveSignalStateChangeEvent)
        val refreshStoreBusyness = events.ofType<RefreshStoreBusynessEvent>()
            .map(onRefreshStoreBusynessEvent())
        val progressTrackerExpanded = events.ofType<ProgressTrackerExpandedChangedEvent>()
            .flatMap(onProgressTrackerExpanded)
        // A new sheet state change cancels the stream started for the previous one.
        val batchListSheetStateChange = events.ofType<BatchListSheetStateChangeEvent>()
            .switchMap(onBatchListSheetStateChange())
        // Each request is paired with the latest state. switchMap means a new toast request
        // disposes the stream of the previous toast.
        val showBatchUnavailableToast = events.ofType<ShowBatchUnavailableToastEvent>()
            .withLatestFrom(viewState)
            .switchMap(onShowBatchUnavailableToast)
        val cancelBatchUnavailableToast = events.ofType<CancelBatchUnavailableToastEvent>()
            .map(onCancelBatchUnavailableToast)
        val acceptedBatch = events.ofType<AcceptedBatchEvent>()
            .map(onAcceptedBatch)
        // Resume work is also paired with the latest state and is restarted on every resume, with
        // any unfinished resume stream disposed.
        val resumeEvent = events.ofType<ScreenResumedEvent>()
            .withLatestFrom(viewState)
            .switchMap(onResumeEvent)
        val weatherStartedPlaying =
            events.ofType<OnWeatherStartedPlayingEvent>()
                .map(onWeatherStartedPlayingEvent)
        val updateBatchListHelpCenter =
            events.ofType<UpdateBatchListHelpCenterEvent>()
                .map(onUpdateBatchListHelpCenter)
        val route = events.ofType<RouteEvent>()
            .map(onRoute())
        // This runs in two stages. switchMap waits until the repository has saved the flag, then
        // ToggleMapFilterMapper turns the emitted Unit into a result. A newer toggle disposes an
        // older save that is still pending.
        val toggleMapFilter = events.ofType<ToggleMapFilterEvent>()
            .switchMap(onToggleMapFilter())
            .map(onToggleMapFilter)
        // Each orientation click runs its own stream, and every value it emits is turned into a
        // completion result by the shared mapper.
        val mapFilterOrientationClick = events.ofType<MapFilterOrientationClickEvent>()
            .flatMap(onMapFilterOrientationClick())
            .map(onMapFilterOrientationClickMap)
        val safetyToolkitClick = events.ofType<SafetyToolkitClickEvent>()
            .map(onSafetyToolkitClickMap)
        // doOnNext runs the consumer as a side effect for each click, before switchMap hands the
        // same event to the mapper. A newer zone click disposes the previous click's inner stream.
        val mapZoneClick = events.ofType<MapZoneClickEvent>()
            .doOnNext(onMapZoneClick())
            .switchMap(onMapZoneClickSwitch())
        // The click mapper's output goes through toEmpty before it joins the merge.
        val onMapClick = events.ofType<MapClickEvent>()
            .switchMap(onMapClick())
            .toEmpty<ISLce<BatchListMapResult>>()
        // The result is made at once but reaches the reducer 200 ms later, on the computation
        // scheduler.
        val onStoreBusynessInfoWindowClosed =
            events.ofType<StoreBusynessInfoWindowClosedEvent>()
                .map(onStoreBusynessInfoWindowClosed)
                .delay(200, TimeUnit.MILLISECONDS, computationScheduler)

        // mergeArray subscribes to every branch and forwards results in arrival order. An error
        // from any branch ends the whole merged stream.
        return Observable.mergeArray(
            screenLoad,
            screenStarted,
            screenStopped,
            verifyDependencies,
            batchClick,
            showBatchList,
            mapMoveStarted,
            topBarLocateClick,
            updateBatchTopBar,
            updateBatchMapData,
            storeMarkerClick,
            focusOnStoreRequested,
            batchListCtaButtonClicked,
            emptyStateSessionEnd,
            focusOnStoresRequired,
            emptyStateStoresLocationsUpdated,
            lfwStoreBusynessMapIdle,
            lfwLiveSignalStateChange,
            refreshStoreBusyness,
            progressTrackerExpanded,
            batchListSheetStateChange,
            showBatchUnavailableToast,
            cancelBatchUnavailableToast,
            acceptedBatch,
            resumeEvent,
            weatherStartedPlaying,
            updateBatchListHelpCenter,
            route,
            toggleMapFilter,
            mapFilterOrientationClick,
            safetyToolkitClick,
            mapZoneClick,
            onMapClick,
            onStoreBusynessInfoWindowClosed,
        )
    }

    // Each event type's mapper, as eventToResults applies them.
    private fun onScreenLoad() = ScreenLoadMapper(this)
    /**
     * Members declared with fun build a new mapper each time eventToResults calls them, passing
     * this view model where needed. The val members hold a single instance or object that is
     * shared across calls.
     */
    private fun onScreenStarted() = ScreenStartedMapper(this)
    private fun onScreenStopped() = ScreenStoppedMapper(this)
    private fun onVerifyDependencies() = VerifyDependenciesMapper()
    private fun onBatchClick() = BatchClickMapper(this)
    private fun onShowBatchList() = ShowBatchListMapper(this)
    /**
     * The map-move chain uses three pieces: a location mapper that gets the view model, plus a
     * shared filter and a shared top bar mapper.
     */
    private fun onMapMoveStarted() = OnMapMoveStartedLocationMapper(this)
    private val onMapMoveStartedFilter = OnMapMoveStartedFilter
    private val onMapMoveStartedMap = OnMapMoveStartedTopBarMapper
    private fun onTopBarLocateClick() = TopBarLocateClickMapper(this)
    private val onUpdateBatchTopBar = UpdateBatchTopBarMapper()
    private val onUpdateBatchMapDataEvent = UpdateBatchMapDataMapper()
    private fun onStoreMarkerClick() = StoreMarkerClickMapper(this)
    private val onFocusOnStoreRequested = OnFocusOnStoreRequestedMapper
    private fun onBatchListCtaButtonClickedEvent() = CtaButtonClickMapper(this)
    private val onEmptyStateSessionEnd = OnEmptyStateSessionEndMapper
    private fun onFocusOnStoresRequiredEvent() = OnFocusOnStoresRequiredEventMapper(this)
    private val onEmptyStateStoresLocationsUpdated = OnEmptyStateStoresLocationsUpdatedMapper
    private val onLfwStoreBusynessMapIdle = OnLfwStoreBusynessMapIdleMapper
    private val onLfwLiveSignalStateChangeEvent = OnLfwLiveSignalStateChangeMapper
    private fun onRefreshStoreBusynessEvent() = OnRefreshStoreBusynessEventMapper(this)
    private val onProgressTrackerExpanded = OnProgressTrackerExpandedMapper
    private fun onBatchListSheetStateChange() = SheetStateChangeMapper(this)
    private val onShowBatchUnavailableToast = ShowBatchUnavailableToastMapper
    private val onCancelBatchUnavailableToast = UnavailableToastMapper
    private val onAcceptedBatch = AcceptedBatchMapper
    private val onResumeEvent = OnResumeEventMapper
    private val onWeatherStartedPlayingEvent = WeatherStartedPlayingMapper()
    private val onUpdateBatchListHelpCenter = UpdateBatchListHelpCenterMapper()
    private fun onRoute() = OnRouteMapper
    // Saves the new hide flag, then emits once so the toggle result follows.
    private fun onToggleMapFilter() = Function<ToggleMapFilterEvent, Observable<Unit>> {
        // andThen subscribes to Observable.just(Unit) only after updateState's Completable
        // finishes, so if the save fails the error goes downstream instead of Unit.
        mapStoreFilterRepositoryApi.updateState(it.areLowDemandStoresHidden).andThen(Observable.just(Unit))
    }
    /**
     * This property has the same name as the function above. Kotlin tells them apart by call
     * syntax, so switchMap(onToggleMapFilter()) uses the function and map(onToggleMapFilter) uses
     * this property.
     */
    private val onToggleMapFilter = ToggleMapFilterMapper
    private fun onMapFilterOrientationClick() = OnMapFilterOrientationClickMapper(this)
    private val onMapFilterOrientationClickMap = OnMapFilterOrientationCompletedMapper
    private val onSafetyToolkitClickMap = SafetyToolkitClickMapper
    private fun onMapZoneClick() = OnMapZoneClickConsumer(this)
    private fun onMapZoneClickSwitch() = OnMapZoneClickMapper(this)
    private fun onMapClick() = OnMapClickMapper(this)
    private val onStoreBusynessInfoWindowClosed = StoreBusynessInfoWindowClosedMapper
    /**
     * Builds a fresh ResultsToEffectsMapper on each call, which resultsToEffects does once for
     * each subscription.
     */
    private fun resultsToEffectsMapper() = ResultsToEffectsMapper(this)

    /**
     * Empties the map layer interaction holder when the view model is torn down, before the base
     * class runs its own cleanup.
     */
    override fun onCleared() {
        mutableMapLayerInteractions.clear()
        super.onCleared()
    }

    /**
     * flatMap lets each result produce zero, one or several effects. If the mapper returns streams
     * that emit later, effects from different results can interleave.
     */
    override fun resultsToEffects(results: Observable<ISLce<BatchListMapResult>>): Observable<BatchListMapEffect> {
        return results.flatMap(resultsToEffectsMapper())
    }

    /**
     * Sends two analytics actions, in order: view_disappear named after the old mode's eventName,
     * then view_appear named after the new mode's eventName.
     */
    internal fun trackModeChange(from: BatchListMode, to: BatchListMode) {
        val properties = analytics.locationProperties()
        val analyticsApi = analytics.analyticsApi
        analyticsApi.trackAction(
            name = from.eventName,
            event = "view_disappear",
            properties = properties
        )
        // This call asks locationProperties again instead of reusing properties, so each event
        // carries the values read at its own moment.
        analyticsApi.trackAction(
            name = to.eventName,
            event = "view_appear",
            properties = analytics.locationProperties()
        )
    }

    /**
     * Tracks only a change of the CTA flag. It compares the flag stored in the mode it is given
     * with newValue, so callers must pass the mode before it is copied. For example, going from
     * false to true sends state "true", while true to true sends nothing.
     */
    private fun trackIfCtaButtonUpdated(mode: MapMode.LfwMode, newValue: Boolean) {
        if (mode.sheetData.viewRecommendedStoreOnMapButtonVisible != newValue) {
            analytics.analyticsApi.trackAction(
                name = "recommended_stores_viewport_cta",
                event = "updated",
                properties = mapOf(EventProperty("state") to newValue.toString())
            )
        }
    }

    /**
     * Loading and Error results leave the state unchanged, and Content is matched on the result
     * type. BatchModeResult moves the current mode into cachedMode only when it is an LfwMode
     * (otherwise cachedMode becomes null) and hides the map zones. Top bar updates use
     * batchListTopBarData?.copy, so they have no effect while that data is null. The only side
     * effect is the analytics call from trackIfCtaButtonUpdated.
     */
    override fun updateStateWithResult(state: BatchListMapState, result: ISLce<BatchListMapResult>): BatchListMapState {
        return when (result) {
            is ISLce.Loading -> state
            is ISLce.Content -> when (val res = result.contentPacket as BatchListMapResult) {
                is BatchListModeResult -> {
                    // Returning to the list reuses the parked list mode if there is one and
                    // replaces only its display data. Otherwise it builds a new LfwMode. Either
                    // way it clears the cache and shows the map zones again.
                    val sheetDisplayData = MapMode.LfwMode.SheetDisplayData(res.animationData)
                    state.copy(
                        BatchListMode.BATCH_LIST,
                        currentMode = state.cachedMode?.let {
                            // sheetData is copied with the new display data as its first property,
                            // so sheet state, recommended stores and the CTA flag carry over from
                            // before the batch was opened.
                            it.copy(sheetData = it.sheetData.copy(sheetDisplayData))
                        } ?: MapMode.LfwMode(
                            sheetData = MapMode.LfwMode.SheetData(sheetDisplayData)
                        ),
                        cachedMode = null,
                        mapZoneState = state.mapZoneState.copy(visible = true)
                    )
                }
                is BatchModeResult -> state.copy(
                    BatchListMode.BATCH,
                    currentMode = MapMode.BatchMode(BatchMapData()),
                    cachedMode = state.currentMode as? MapMode.LfwMode,
                    mapZoneState = state.mapZoneState.copy(visible = false)
                )
                is TopBarLocateVisibleResult -> state.copy(
                    batchListTopBarData = state.batchListTopBarData?.copy(
                        buttons = if (res.visible) state.batchListTopBarData.buttons.plus(TopBarData.Button.LOCATE)
                        else state.batchListTopBarData.buttons.minus(TopBarData.Button.LOCATE),
                        cachedLocateVisible = res.visible
                    )
                )
                is UpdateTopBarDataResult -> state.copy(
                    batchListTopBarData = res.batchListTopBarData ?: state.batchListTopBarData,
                    batchTopBarData = res.batchTopBarData ?: state.batchTopBarData
                )
                is UpdateChatIconVisibilityResult -> state.copy(
                    batchListTopBarData = state.batchListTopBarData?.copy(
                        buttons = if (res.visible) state.batchListTopBarData.buttons.plus(TopBarData.Button.CHAT)
                        else state.batchListTopBarData.buttons.minus(TopBarData.Button.CHAT)
                    )
                )
                is LoadWeatherResult -> state.copy(
                    weather = res.weatherMode
                )
                is OnWeatherStartedPlayingResult -> state.copy(
                    weather = state.weather.run {
                        // Clears canPlay but keeps playWhenReady and weather from the current
                        // WeatherMode.
                        WeatherMode(
                            canPlay = false,
                            playWhenReady = playWhenReady,
                            weather = weather
                        )
                    }
                )
                is EmptyStateStoresLocationsUpdatedResult -> {
                    // New recommended store locations update whichever list mode exists: the
                    // current one if the list is shown, otherwise the parked one. If neither
                    // exists, the state stays the same and the locations are not kept.
                    when (val mode = state.currentMode) {
                        is MapMode.LfwMode -> {
                            // The CTA is recomputed with the stored viewport and travel flag
                            // together with the new locations. For example, an empty location list
                            // always hides it.
                            val viewportBounds = mode.mapData.viewportBounds
                            val isTravelModeActive = mode.mapData.isInTravelMode
                            val recommendedStores = res.locations
                            val isCtaVisible = viewRecommendedStoreOnMapButtonVisible(
                                bounds = viewportBounds,
                                isTravelModeActive = isTravelModeActive,
                                recommendedStores = recommendedStores,
                                sheetState = mode.sheetData.sheetState
                            )
                            // This is called before the copy, so the comparison sees the flag the
                            // mode held before this update.
                            trackIfCtaButtonUpdated(mode, isCtaVisible)
                            val newMode = mode.copy(
                                sheetData = mode.sheetData.copy(
                                    viewRecommendedStoreOnMapButtonVisible = isCtaVisible,
                                    recommendedStoresLocations = recommendedStores
                                )
                            )
                            state.copy(currentMode = newMode)
                        }
                        else -> state.cachedMode?.run {
                            // While a batch is shown, the same recompute runs on the parked list
                            // mode, so it is up to date when the list returns.
                            val viewportBounds = mapData.viewportBounds
                            val isTravelModeActive = mapData.isInTravelMode
                            val recommendedStores = res.locations
                            val isCtaVisible = viewRecommendedStoreOnMapButtonVisible(
                                bounds = viewportBounds,
                                isTravelModeActive = isTravelModeActive,
                                recommendedStores = recommendedStores,
                                sheetState = sheetData.sheetState
                            )
                            // Tracking also runs for the parked mode, so an updated event can be
                            // sent while the batch map is on screen.
                            trackIfCtaButtonUpdated(this, isCtaVisible)
                            val newMode = copy(
                                sheetData = sheetData.copy(
                                    viewRecommendedStoreOnMapButtonVisible = isCtaVisible,
                                    recommendedStoresLocations = recommendedStores
                                )
                            )
                            state.copy(
                                cachedMode = newMode
                            )
                        } ?: state
                    }
                }
                is LfwStoreBusynessMapIdleResult -> {
                    // Map idle brings new viewport bounds and a new travel mode flag. The
                    // recommended stores come from the sheet already stored in the mode.
                    when (val mode = state.currentMode) {
                        is MapMode.LfwMode -> {
                            val viewportBounds = res.bounds
                            val isTravelModeActive = res.isInTravelMode
                            val recommendedStores = mode.sheetData.recommendedStoresLocations
                            val isCtaVisible = viewRecommendedStoreOnMapButtonVisible(
                                bounds = viewportBounds,
                                isTravelModeActive = isTravelModeActive,
                                recommendedStores = recommendedStores,
                                sheetState = mode.sheetData.sheetState
                            )
                            trackIfCtaButtonUpdated(mode, isCtaVisible)
                            val newSheetData = mode.sheetData.copy(viewRecommendedStoreOnMapButtonVisible = isCtaVisible)
                            // MapData is built from only the bounds and the travel flag.
                            val mapData = MapMode.LfwMode.MapData(viewportBounds = viewportBounds, isInTravelMode = isTravelModeActive)
                            // A new LfwMode is built from only sheetData and mapData, so any other
                            // LfwMode property takes its default instead of the previous value.
                            state.copy(currentMode = MapMode.LfwMode(sheetData = newSheetData, mapData = mapData))
                        }
                        else -> state.cachedMode?.run {
                            // Same recompute on the parked list mode, using the result's bounds
                            // and travel flag against the parked sheet's stores.
                            val viewportBounds = res.bounds
                            val isTravelModeActive = res.isInTravelMode
                            val recommendedStores = sheetData.recommendedStoresLocations
                            val isCtaVisible = viewRecommendedStoreOnMapButtonVisible(
                                bounds = viewportBounds,
                                isTravelModeActive = isTravelModeActive,
                                recommendedStores = recommendedStores,
                                sheetState = sheetData.sheetState
                            )
                            trackIfCtaButtonUpdated(this, isCtaVisible)
                            val newSheetData = sheetData.copy(viewRecommendedStoreOnMapButtonVisible = isCtaVisible)
                            val mapData = MapMode.LfwMode.MapData(viewportBounds = viewportBounds, isInTravelMode = isTravelModeActive)
                            // Like the current-mode branch, this rebuilds the parked mode from
                            // only sheetData and the new MapData.
                            state.copy(
                                cachedMode = MapMode.LfwMode(sheetData = newSheetData, mapData = mapData)
                            )
                        } ?: state
                    }
                }
                is BatchListSheetExpandedStateChangedResult -> {
                    // The new sheet state is both stored and used for the CTA check. For example,
                    // reaching FULLY_EXPANDED always hides the CTA, whatever the stores and
                    // viewport are.
                    when (val mode = state.currentMode) {
                        is MapMode.LfwMode -> {
                            val sheetState = res.state
                            val viewportBounds = mode.mapData.viewportBounds
                            val isTravelModeActive = mode.mapData.isInTravelMode
                            val recommendedStores = mode.sheetData.recommendedStoresLocations
                            val isCtaVisible = viewRecommendedStoreOnMapButtonVisible(
                                bounds = viewportBounds,
                                isTravelModeActive = isTravelModeActive,
                                recommendedStores = recommendedStores,
                                sheetState = sheetState
                            )
                            trackIfCtaButtonUpdated(mode, isCtaVisible)
                            val newSheetData = mode.sheetData.copy(
                                viewRecommendedStoreOnMapButtonVisible = isCtaVisible,
                                sheetState = sheetState
                            )
                            val newMode = mode.copy(sheetData = newSheetData)
                            state.copy(currentMode = newMode)
                        }
                        else -> state.cachedMode?.run {
                            // When the list is parked, its sheet state and CTA flag are updated
                            // there, and the current batch mode is left untouched.
                            val sheetState = res.state
                            val viewportBounds = mapData.viewportBounds
                            val isTravelModeActive = mapData.isInTravelMode
                            val recommendedStores = sheetData.recommendedStoresLocations
                            val isCtaVisible = viewRecommendedStoreOnMapButtonVisible(
                                bounds = viewportBounds,
                                isTravelModeActive = isTravelModeActive,
                                recommendedStores = recommendedStores,
                                sheetState = sheetState
                            )
                            trackIfCtaButtonUpdated(this, isCtaVisible)
                            val newSheetData = sheetData.copy(
                                viewRecommendedStoreOnMapButtonVisible = isCtaVisible,
                                sheetState = sheetState
                            )
                            val newMode = copy(sheetData = newSheetData)
                            state.copy(cachedMode = newMode)
                        } ?: state
                    }
                }
                is UpdateBatchMapDataResult -> {
                    // Batch map data is applied only while BatchMode is current. In list mode the
                    // result is dropped.
                    when (state.currentMode) {
                        is MapMode.BatchMode -> state.copy(
                            currentMode = MapMode.BatchMode(res.batchMapData)
                        )
                        else -> state
                    }
                }
                is UpdateBatchListHelpCenterResult -> state.copy(
                    batchListTopBarData = state.batchListTopBarData?.copy(
                        onHelpClick = HelpCenterClickAction(this, res.helpCenterScreen),
                        onSafetyToolkitClick = SafetyToolkitClickAction(this, res.helpCenterScreen)
                    )
                )
                is MapFilterResult -> state.copy(
                    batchListTopBarData = state.batchListTopBarData?.copy(
                        lfwHideLowDemandFilterSpec = res.spec
                    )
                )
                is MapFilterOrientationCompletedResult -> state.copy(
                    batchListTopBarData = state.batchListTopBarData?.copy(
                        lfwHideLowDemandFilterSpec = state.batchListTopBarData.lfwHideLowDemandFilterSpec?.let {
                            // Replaces the spec with a new one that keeps only its onClickAction
                            // and uses fixed values for the other three arguments. If there was no
                            // spec, it stays null.
                            LfwHideLowDemandFilterSpec(true, false, it.onClickAction, null)
                        }
                    )
                )
                is UpdateBatchListTopBarDataProgressTrackerResult -> state.copy(
                    batchListTopBarData = state.batchListTopBarData?.copy(
                        progressTrackerSpec = state.batchListTopBarData.progressTrackerSpec?.copy(
                            expandedState = res.state
                        )
                    )
                )
                is ProgressTrackerSpecResult -> state.copy(
                    batchListTopBarData = state.batchListTopBarData?.copy(
                        progressTrackerSpec = res.spec
                    )
                )
                is MapZoneDataResult -> state.copy(
                    mapZoneState = state.mapZoneState.copy(
                        mapZoneData = res.mapZoneData
                    )
                )
                is MapZoneVisibilityResult -> state.copy(
                    mapZoneState = state.mapZoneState.copy(
                        visible = res.visible
                    )
                )
                is MapZoneClickableResult -> state.copy(
                    mapZoneState = state.mapZoneState.copy(
                        clickable = res.clickable
                    )
                )
                is ScreenLoadResult,
                is VerifyDependenciesResult,
                is EmptyStateFocusOnStoresResult,
                is ViewEffectResult,
                NoOpResult,
                -> state
            }
            is ISLce.Error -> state
        }
    }

    /**
     * This helper is private to the companion, so only the reducer above can use it.
     */
    companion object {
        // Hidden when the sheet is fully expanded, there are no recommended stores,
        // or (in travel mode) one of them already lies inside the viewport.
        private fun viewRecommendedStoreOnMapButtonVisible(
            bounds: LatLngBounds?,
            isTravelModeActive: Boolean,
            recommendedStores: List<Location>,
            sheetState: BatchListState
        ): Boolean {
            // The CTA shows only when all three hold: the sheet is not fully expanded, the store
            // list is not empty, and not (bounds exist, travel mode is on, and some store lies
            // inside the bounds). For example, with the sheet not fully expanded, two stores,
            // travel mode on and one store inside the viewport, it is hidden. With travel mode off
            // or null bounds, it is shown.
            return sheetState != BatchListState.FULLY_EXPANDED &&
                recommendedStores.isNotEmpty() &&
                !(
                    bounds?.let {
                        // Each Location is converted to a Google LatLng for the check against
                        // delegate. A null delegate gives null, which == true turns into not
                        // contained.
                        isTravelModeActive && recommendedStores.any { location ->
                            it.delegate?.contains(location.toLatLng().toGoogleLatLng()) == true
                        }
                    } ?: false
                )
        }
    }
}
