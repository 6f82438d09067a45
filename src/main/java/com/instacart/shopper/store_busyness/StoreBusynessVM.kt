/*
 * Drives a store-busyness map screen as an MVI view model: incoming events become
 * loading/content/error results, results are folded into StoreBusynessState, and some results also
 * produce one-shot effects. Map updates fetch stores for the visible bounds from the repository.
 * Each batch is then paired with the stores whose orbits contain the shopper's current location,
 * read from local storage. While the state is reduced, changes in that orbit set are sent to
 * analytics and fed back in as a shopper-position report event. Location, polling, stop signals
 * and retries are all expressed as Rx streams on the injected schedulers.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.lfw.LfwApiRouletteImpl
import com.instacart.shopper.lfw.LfwLogger
import com.instacart.shopper.lfw.logger.LfwLoggerImpl
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.map.filter.rule.api.MapStoreFilterRepositoryApi
import com.instacart.shopper.store_busyness.analytics.Property
import com.instacart.shopper.store_busyness.analytics.StoreBusynessAnalytics
import com.instacart.shopper.store_busyness.data.ShopperPosition
import com.instacart.shopper.store_busyness.data.ShopperWarehousePosition
import com.instacart.shopper.store_busyness.data.StoreBusynessRealTimeMessagesImpl
import com.instacart.shopper.store_busyness.data.StoreData
import com.instacart.shopper.store_busyness.data.StoresRepoImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.mvi.transformToCe
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Mappers elsewhere use the internal dependencies, so they are kept internal rather than private;
 * the initial StoreBusynessState passed to the base class is where every reduction starts.
 */
class StoreBusynessVM(
    internal val repo: StoresRepoImpl,
    internal val locationClient: LocationClient,
    internal val locationDependencyManager: LocationDependencyManager,
    private val analytics: StoreBusynessAnalytics,
    private val timeMarker: TimeMarker,
    internal val mapStoreFilterRepositoryApi: MapStoreFilterRepositoryApi,
    internal val ioScheduler: Scheduler,
    internal val computationScheduler: Scheduler,
    private val lfwLogger: LfwLoggerImpl,
    internal val messages: StoreBusynessRealTimeMessagesImpl,
    internal val roulette: LfwApiRouletteImpl,
) : ISMviVM<StoreBusynessEvent, StoreBusynessResult, StoreBusynessState, StoreBusynessEffect>(StoreBusynessState()) {
    /**
     * Once true is accepted, the polling started for an UpdateMapEvent ends through takeUntil.
     * Because a BehaviorRelay replays its latest value, polling for any later UpdateMapEvent also
     * ends as soon as it starts, and nothing in this class sets the relay back to false.
     */
    internal val stopLoadingNewStoresRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Computed on first read and cached for the lifetime of the view model.
     */
    internal val realTimeMethod by lazy {
        roulette.realTimeMethod()
    }

    /**
     * Each event type gets its own pipeline, and mergeArray interleaves them; a failure in one
     * branch is isolated only where transformToCe wraps that branch into content/error values.
     */
    override fun eventToResults(events: Observable<StoreBusynessEvent>): Observable<ISLce<StoreBusynessResult>> {
        return Observable.mergeArray(
            events
                .ofType(StoreBusynessEvent.UpdateMapEvent::class.java)
                .throttleLast(500L, TimeUnit.MILLISECONDS, computationScheduler)
                .switchMap { event ->
                    observeCurrentLocation()
                        .take(1)
                        .switchMap { location ->
                            val initialFetch = fetchStores(
                                event = event,
                                fromTimer = false,
                                excludeLoadedStores = true,
                                forceRefresh = false,
                                location = location,
                            )
                            // Without a refresh period, the chain is the single initial fetch;
                            // with one, the visible area is refetched on a timer that reuses the
                            // event and the location captured once by take(1) above.
                            val period = event.refreshPeriodInMilli
                            // Keep refreshing the visible area until new stores should stop loading
                            val polling: Observable<Pair<List<StoreData>, Optional<Location>>> =
                                if (period == null) {
                                    Observable.empty()
                                } else {
                                    // interval first ticks after one full period, so with 30000 ms
                                    // the first poll comes 30 s after subscription. switchMap
                                    // drops a still-running fetch when the next tick arrives.
                                    // Polled fetches include already-loaded stores and force a
                                    // refresh.
                                    Observable.interval(period, TimeUnit.MILLISECONDS, computationScheduler)
                                        .takeUntil(stopLoadingNewStoresRelay.filter { it })
                                        .switchMap {
                                            fetchStores(
                                                event = event,
                                                fromTimer = true,
                                                excludeLoadedStores = false,
                                                forceRefresh = true,
                                                location = location,
                                            )
                                        }
                                }
                            // concatWith starts polling only after the initial fetch completes,
                            // and the outer switchMap cancels both when a newer UpdateMapEvent
                            // gets through the 500 ms throttle.
                            initialFetch.concatWith(polling)
                        }
                        .flatMapSingle { (newStores, storesLocation) ->
                            searchNearbyStoresWithOrbit(storesLocation).map { nearbyStores ->
                                StoreBusynessResult.LoadNewStoresResult(ArrayList(newStores), nearbyStores)
                            }
                        }
                        .transformToCe()
                },
            events
                .ofType(StoreBusynessEvent.OnStoresAddedToRenderingTaskSuccessfullyEvent::class.java)
                .map { ISLce.Content(StoreBusynessResult.OnStoresAddedToRenderingTaskSuccessfullyResult) },
            events
                .ofType(StoreBusynessEvent.UpdateStoreBusynessVisibilityEvent::class.java)
                .map { StoreBusynessResult.UpdateStoreBusynessVisibilityResult(it.isStoreBusynessLevelVisible) }
                .transformToCe(),
            events
                .ofType(StoreBusynessEvent.RefreshStoreBusynessFromExternalSourceEvent::class.java)
                .flatMap({ event ->
                    observeCurrentLocation()
                        .take(1)
                        .flatMapSingle { location ->
                            searchNearbyStoresWithOrbit(location).map { nearbyStores ->
                                StoreBusynessResult.RefreshStoreBusynessResult(event.warehouses, nearbyStores)
                            }
                        }
                }, false)
                .transformToCe(),
            events
                .ofType(StoreBusynessEvent.LoadStoreInfoEvent::class.java)
                .withLatestFrom(observeCurrentLocation()) { event, location -> event to location }
                .switchMap(LoadStoreInfoMapper(this))
                .transformToCe(),
            events
                .ofType(StoreBusynessEvent.CloseInfoWindowEvent::class.java)
                .throttleLast(500L, TimeUnit.MILLISECONDS, computationScheduler)
                .map { StoreBusynessResult.CloseInfoWindowResult }
                .transformToCe(),
            events
                .ofType(StoreBusynessEvent.ShowStoreEvent::class.java)
                .throttleLast(500L, TimeUnit.MILLISECONDS, computationScheduler)
                .map { StoreBusynessResult.ShowStoreResult(it.warehouseLocationId, it.warehouseLocation) }
                .transformToCe(),
            events
                .ofType(StoreBusynessEvent.ShowStoresEvent::class.java)
                .throttleLast(500L, TimeUnit.MILLISECONDS, computationScheduler)
                .map { StoreBusynessResult.ShowStoresResult(it.warehouseLocations) }
                .transformToCe(),
            events
                .ofType(StoreBusynessEvent.StopLoadingNewStoresEvent::class.java)
                .map {
                    // This side effect runs inside map so the stop signal reaches the polling
                    // chain before the result is emitted.
                    stopLoadingNewStoresRelay.accept(true)
                    StoreBusynessResult.StopLoadingNewStoresResult
                }
                .transformToCe(),
            events
                .ofType(StoreBusynessEvent.ShowEvent::class.java)
                .switchMap { Observable.just<StoreBusynessResult>(StoreBusynessResult.ShowResult) }
                .transformToCe(),
            events
                .ofType(StoreBusynessEvent.CloseEvent::class.java)
                .withLatestFrom(viewState) { _, state -> state }
                .map { ISLce.Content(StoreBusynessResult.CloseResult(saveMapState = it.visible)) },
            events
                .ofType(StoreBusynessEvent.ReportShopperPositionEvent::class.java)
                .flatMap(ReportShopperPositionMapper(this))
                .transformToCe(),
        )
    }

    /**
     * Only content results with a matching effect produce one. Loading and error states have no
     * content packet and produce nothing.
     */
    override fun resultsToEffects(results: Observable<ISLce<StoreBusynessResult>>): Observable<StoreBusynessEffect> =
        results.flatMap(ResultToEffectMapper(this))

    /**
     * Besides returning the new state, the three store-loading branches call processOrbitsUpdates
     * against the previous state, which tracks analytics and may push a new event back into the
     * view model.
     */
    override fun updateStateWithResult(
        state: StoreBusynessState,
        lce: ISLce<StoreBusynessResult>,
    ): StoreBusynessState = when (lce) {
        is ISLce.Content<*> -> {
            // Every content packet on this stream is produced by eventToResults as a
            // StoreBusynessResult, which this cast relies on.
            when (val result: StoreBusynessResult = lce.contentPacket as StoreBusynessResult) {
                is StoreBusynessResult.LoadNewStoresResult -> {
                    // This has to run before the copy below so that the comparison uses the orbit
                    // set of the previous state.
                    processOrbitsUpdates(state, result.nearbyStores)
                    val storesToRender = prepareStoresToUpdate(
                        marker = timeMarker,
                        prevMarkers = toStoreBusynessClusterItemWithoutOrbits(
                            result.newStores,
                            timeMarker
                        ),
                        fetchItems = result.nearbyStores,
                        currentOrbitState = state.orbitsState
                    )

                    state.copy(
                        storesToUpdate = storesToRender,
                        orbitsState = storesToRender.extractOrbitState(),
                    )
                }

                is StoreBusynessResult.UpdateNearbyStoresResult -> {
                    // StoreData equality is used here, so a changed field on an otherwise
                    // identical store still counts as a change. Equal sets return the same state
                    // and skip analytics and re-rendering.
                    val nearbyStores = result.nearbyStores.toSet()
                    val currentNearbyStores =
                        state.orbitsState?.currentStoresWithOrbit?.map {
                            it.store
                        }?.toSet()

                    if (nearbyStores != currentNearbyStores) {
                        processOrbitsUpdates(state, result.nearbyStores)

                        // No fresh markers here, only the nearby stores, so the rendered set is
                        // rebuilt from orbit data alone.
                        val storesToRender = prepareStoresToUpdate(
                            marker = timeMarker,
                            prevMarkers = emptyList(),
                            fetchItems = result.nearbyStores,
                            currentOrbitState = state.orbitsState
                        )

                        state.copy(
                            storesToUpdate = storesToRender,
                            orbitsState = storesToRender.extractOrbitState(),
                        )
                    } else state
                }

                is StoreBusynessResult.RefreshStoreBusynessResult -> {
                    processOrbitsUpdates(state, result.nearbyStores)
                    val storesToRender = prepareStoresToUpdate(
                        marker = timeMarker,
                        prevMarkers = toStoreBusynessClusterItemWithoutOrbits(
                            result.warehouses,
                            timeMarker
                        ),
                        fetchItems = result.nearbyStores,
                        currentOrbitState = state.orbitsState
                    )

                    state.copy(
                        storesToUpdate = storesToRender,
                        orbitsState = storesToRender.extractOrbitState(),
                    )
                }

                is StoreBusynessResult.ShowResult -> state.copy(
                    visible = true,
                    isStoreBusynessLevelVisible = true,
                )

                is StoreBusynessResult.CloseResult -> {
                    state.copy(
                        visible = false,
                    )
                }

                is StoreBusynessResult.UpdateLowBusynessStoresVisibilityResult -> {
                    state.copy(areLowStoreBusynessStoresVisible = result.areLowStoreBusynessStoresVisible)
                }

                is StoreBusynessResult.UpdateStoreBusynessVisibilityResult -> {
                    state.copy(isStoreBusynessLevelVisible = result.isStoreBusynessLevelVisible)
                }

                is StoreBusynessResult.OnStoresAddedToRenderingTaskSuccessfullyResult -> {
                    // Cleared after the view reports a successful render, so the same batch is not
                    // handed to the rendering task again on the next state emission.
                    state.copy(
                        storesToUpdate = emptyList(),
                    )
                }
                else -> state
            }
        }
        else -> state
    }

    /**
     * Returns at most one (stores, location) pair: the repository Maybe either emits once or
     * completes empty. The location travels with the stores so the orbit search downstream uses
     * the same position the fetch used.
     */
    internal fun fetchStores(
        event: StoreBusynessEvent.UpdateMapEvent,
        fromTimer: Boolean,
        excludeLoadedStores: Boolean,
        forceRefresh: Boolean,
        location: Optional<Location>,
    ): Observable<Pair<List<StoreData>, Optional<Location>>> {
        // Logging happens when the Observable is built, not when it is subscribed, so every call
        // is logged even if the chain is later cancelled.
        logFetchStoresRequest(event, fromTimer)
        // Initial fetches skip stores the map already shows; timer fetches pass an empty list so
        // loaded stores are refreshed too.
        val warehouseLocationIdsToExclude =
            if (excludeLoadedStores) event.warehouseLocationIdsToExclude else emptyList()
        val stores: Maybe<List<StoreData>> = repo.fetchStores(
            event.mapBounds,
            warehouseLocationIdsToExclude,
            location.orElse(null),
            forceRefresh
        ).map { it.storeData }
        // Retries resubscribe to the repository call, so a failed request is sent again rather
        // than replayed.
        return stores
            .toObservable()
            .retryWithDefaultStrategy()
            .map { it to location }
    }

    /**
     * A timer fetch is always logged as a poll whatever the event's own trigger was; otherwise
     * each EventTrigger subtype maps to one logger trigger.
     */
    internal fun logFetchStoresRequest(event: StoreBusynessEvent.UpdateMapEvent, fromTimer: Boolean) {
        val trigger = when {
            fromTimer -> LfwLogger.Trigger.Poll
            else -> when (event.trigger) {
                is StoreBusynessEvent.UpdateMapEvent.EventTrigger.MapInitialized -> LfwLogger.Trigger.MapInitialized
                is StoreBusynessEvent.UpdateMapEvent.EventTrigger.CameraIdle -> LfwLogger.Trigger.MoveMap
                is StoreBusynessEvent.UpdateMapEvent.EventTrigger.PaddingChange -> LfwLogger.Trigger.MoveSheet
                is StoreBusynessEvent.UpdateMapEvent.EventTrigger.ShowStores -> LfwLogger.Trigger.Foregrounded
                is StoreBusynessEvent.UpdateMapEvent.EventTrigger.RealTimeMessage -> LfwLogger.Trigger.RealTime
            }
        }
        // interval is null when the event carries no refresh period, for example a one-off fetch.
        val logRequest =
            LfwLogger.EndpointRequest.FetchStoresOnMap(
                interval = event.refreshPeriodInMilli?.toDuration(DurationUnit.MILLISECONDS),
                trigger = trigger
            )
        lfwLogger.log(logRequest)
    }

    /**
     * The Observable.just argument is evaluated when this method is called, not on subscription,
     * so the "last location" is the one known at call time. Callers that use take(1) get that
     * value immediately, possibly empty, and never wait for a location update. LoadStoreInfoEvent
     * calls this once while the pipelines are built, and UpdateMapEvent calls it once per event.
     */
    internal fun observeCurrentLocation(): Observable<Optional<Location>> {
        return locationClient
            .observeLocationOptional()
            .map { Optional.ofNullable(it.value) }
            .subscribeOn(ioScheduler)
            .startWith(Observable.just(Optional.ofNullable(locationClient.getLastLocation())))
            .retryWithDefaultStrategy()
    }

    /**
     * Shared retry policy for this class: retryExponential with fixed arguments, with waits
     * scheduled on ioScheduler.
     */
    private fun <T : Any> Observable<T>.retryWithDefaultStrategy(): Observable<T> =
        retryExponential(2, 10, scheduler = ioScheduler)

    /**
     * Exposes the private extension to collaborators such as the mappers, which cannot call it
     * directly.
     */
    internal fun <T : Any> retryWithDefaultStrategy(source: Observable<T>): Observable<T> =
        source.retryWithDefaultStrategy()

    /**
     * Compares the previous orbit stores with the new nearby ones by warehouseLocationId only.
     * When the sets differ, it tracks an "orbits_updated" analytics event and, if a guaranteed
     * store is involved, reports the shopper's position for each affected store. A missing
     * previous orbit state counts as an empty one.
     */
    private fun processOrbitsUpdates(
        prevState: StoreBusynessState,
        nearbyStoresWithOrbits: List<StoreData>,
    ) {
        // Sorting both ID lists makes the comparison ignore order: [3, 1] versus [1, 3] is treated
        // as unchanged.
        val currentStoresWithOrbits =
            prevState.orbitsState?.currentStoresWithOrbit?.map { it.store } ?: emptyList()
        val sortedCurrentStoresWarehouseLocationId =
            currentStoresWithOrbits.map { it.warehouseLocationId }.sorted()
        val sortedStoresWithOrbits =
            nearbyStoresWithOrbits.map { it.warehouseLocationId }.sorted()

        // Nothing to report while the set of stores with orbits stays the same
        if (sortedCurrentStoresWarehouseLocationId != sortedStoresWithOrbits) {
            // Stores that entered the orbits, e.g.:
            // before they were [B, C, D], and after they are [A, C, D]
            // we send [A, C, D] - storesTriggeringOrbitsUpdate=[A]
            val currentStoresWithOrbitsIds =
                currentStoresWithOrbits.map { it.warehouseLocationId }

            // Only newly entered IDs are listed; stores that left the orbits do not appear in this
            // property.
            val storesTriggeringOrbitsUpdate = nearbyStoresWithOrbits
                .map { it.warehouseLocationId }
                .filter { !currentStoresWithOrbitsIds.contains(it) }

            // The payload lists every current orbit store sorted by ID; "promotion" is null when
            // the store has no promo text.
            val stores = nearbyStoresWithOrbits
                .sortedBy { it.warehouseLocationId }
                .map {
                    mapOf(
                        "warehouse_location_id" to it.warehouseLocationId,
                        "demand" to it.demandData.type,
                        "promotion" to it.promotionData?.promoText?.text,
                    )
                }

            analytics.track(
                "orbits_updated",
                mapOf(
                    Property.Stores to stores,
                    Property.StoresTriggeringOrbitsUpdate to storesTriggeringOrbitsUpdate,
                )
            )

            // Shopper positions are only reported when a guaranteed store is involved
            val shouldReportShopperPosition = currentStoresWithOrbits.any {
                // Both sides are checked with the non-short-circuit or, so leaving a guaranteed
                // store's orbit triggers a report just as entering one does.
                it.demandData.type == StoreData.Demand.GUARANTEE
            } or nearbyStoresWithOrbits.any {
                it.demandData.type == StoreData.Demand.GUARANTEE
            }

            if (shouldReportShopperPosition) {
                val currentStoresWithOrbitsIdsSet = currentStoresWithOrbits
                    .map { it.warehouseLocationId }.toHashSet()
                val nearbyStoresWithOrbitsIdsSet = nearbyStoresWithOrbits
                    .map { it.warehouseLocationId }.toHashSet()
                // The example above gives inside = {A, C, D} and outside = {B}, since B was in the
                // previous set but not in the new one.
                val storesOutsideIds = currentStoresWithOrbitsIdsSet
                    .minus(nearbyStoresWithOrbitsIdsSet)

                if (nearbyStoresWithOrbitsIdsSet.isNotEmpty() || storesOutsideIds.isNotEmpty()) {
                    val shopperWarehousePosition = arrayListOf<ShopperWarehousePosition>()

                    val storesInside = nearbyStoresWithOrbitsIdsSet.map {
                        ShopperWarehousePosition(
                            warehouseId = it,
                            shopperPosition = ShopperPosition.SHOPPER_POSITION_INSIDE_ORBIT,
                        )
                    }

                    val storesOutside = storesOutsideIds
                        .map {
                            ShopperWarehousePosition(
                                warehouseId = it,
                                shopperPosition = ShopperPosition.SHOPPER_POSITION_OUTSIDE_ORBIT,
                            )
                        }

                    shopperWarehousePosition.addAll(storesInside + storesOutside)

                    // The report goes back through the view model's own event stream and is
                    // handled by the ReportShopperPositionEvent branch. This happens while a state
                    // reduction is still running.
                    processInput(
                        StoreBusynessEvent.ReportShopperPositionEvent(shopperWarehousePosition)
                    )
                }
            }
        }
    }

    /**
     * Looks up the stores with orbits around the given location in local storage.
     * Errors and a missing location yield an empty list.
     */
    internal fun searchNearbyStoresWithOrbit(
        maxRadiusSearch: Optional<Location>,
    ): Single<List<StoreData>> {
        // Without a location there is nothing to search around, so no store is in orbit.
        if (!maxRadiusSearch.isPresent) return Single.just(emptyList())

        // A storage failure becomes an empty list, which this class then handles like a shopper
        // outside every orbit, instead of ending the result stream with an error.
        return repo.localStorage.searchNearbyStoresWithinRadius(maxRadiusSearch.get())
            .subscribeOn(repo.ioScheduler)
            .onErrorReturn { emptyList() }
    }
}
