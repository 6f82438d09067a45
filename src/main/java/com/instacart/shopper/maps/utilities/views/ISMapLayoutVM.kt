/*
 * Turns map layout events into results, folds those results into view state, and re-emits each
 * content result as an effect for the map layout to act on. eventToResults merges several
 * per-event streams into one result stream. updateStateWithResult changes state only for
 * ConfigureMap, which sets initialized, and LocationAcquired, which sets currentLatLng. Data
 * binding reads viewState, so BindData results wait until a ConfigureMap result has been folded
 * into state. Location tracking is wired up only when a location client is supplied.
 */
package com.instacart.shopper.maps.utilities.views

import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.maps.utilities.models.ISMapLayoutEffect
import com.instacart.shopper.maps.utilities.models.ISMapLayoutEvent
import com.instacart.shopper.maps.utilities.models.ISMapLayoutResult
import com.instacart.shopper.maps.utilities.models.ISMapLayoutViewState
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

/**
 * With a null locationClient, TrackLocation events produce no results at all.
 */
public class ISMapLayoutVM(
    private val locationClient: LocationClient?
) : ISMviVM<ISMapLayoutEvent, ISMapLayoutResult, ISMapLayoutViewState, ISMapLayoutEffect>(
    initialState = ISMapLayoutViewState()
) {

    public override fun eventToResults(
        events: Observable<ISMapLayoutEvent>
    ): Observable<ISLce<ISMapLayoutResult>> {
        // combineLatest emits nothing until both MapIsReady and MapIsLaidOut have arrived, in
        // either order; after that, every further event of either type emits another ConfigureMap.
        val mapIsReadyResult: Observable<ISLce<ISMapLayoutResult>> = Observable.combineLatest(
            events.ofType<ISMapLayoutEvent.MapIsReady>(),
            events.ofType<ISMapLayoutEvent.MapIsLaidOut>()
        ) { _, _ ->
            ISLce.Content(ISMapLayoutResult.ConfigureMap) as ISLce<ISMapLayoutResult>
        }

        // Data is bound only once the map has been initialized
        val refreshMapDataResult: Observable<ISLce<ISMapLayoutResult>> = events.ofType<ISMapLayoutEvent.BindData<*>>().distinctUntilChanged().flatMap { event ->
            Observable.combineLatest(
                Observable.just(event),
                viewState.filter { it.initialized }.distinctUntilChanged { state1, state2 -> state1.initialized == state2.initialized }.take(1)
            ) { eventData, state ->
                ISLce.Content(ISMapLayoutResult.BindData(eventData.data, state.currentLatLng)) as ISLce<ISMapLayoutResult>
            }
        }

        // Each MarkerSelected event maps to exactly one result; the inner just completes
        // immediately, so switchMap never cancels anything here.
        val markerSelectionResult = events.ofType<ISMapLayoutEvent.MarkerSelected>().switchMap {
            Observable.just(ISLce.Content(ISMapLayoutResult.MarkerSelected(it.marker)) as ISLce<ISMapLayoutResult>)
        }

        // Each event becomes one result, with no deduplication.
        val onMoveCamera = events.ofType<ISMapLayoutEvent.MoveCamera>().map { ISLce.Content(ISMapLayoutResult.MoveCamera(it.viewport)) as ISLce<ISMapLayoutResult> }
        val onForceInit = events.ofType<ISMapLayoutEvent.ForceInit>().map { ISLce.Content(ISMapLayoutResult.ForceInit) as ISLce<ISMapLayoutResult> }

        // Drops a SetPadding event that equals the one just before it, so sending the same padding
        // twice in a row yields one result.
        val onPaddingChanged = events.ofType<ISMapLayoutEvent.SetPadding>().distinctUntilChanged().map { ISLce.Content(ISMapLayoutResult.SetPadding(it.padding)) as ISLce<ISMapLayoutResult> }

        // Results from all streams are interleaved in the order they arrive.
        val generalResults = Observable.mergeArray(mapIsReadyResult, refreshMapDataResult, markerSelectionResult, onMoveCamera, onForceInit, onPaddingChanged)

        // Returning early here means the location branch below can use locationClient without null
        // checks.
        if (locationClient == null) return generalResults

        // Emits the last known location first, then live updates
        val bindLocation = events.ofType<ISMapLayoutEvent.TrackLocation>().switchMap {
            // Every update becomes a LocationAcquired result; an empty optional gives a null
            // latLng, which then clears currentLatLng in state.
            val locationResult = locationClient.observeLocationOptional().map {
                val foundLocation: LatLng? = it.orNull()?.let { location ->
                    LatLng(latitude = location.latitude, longitude = location.longitude)
                }
                ISLce.Content(ISMapLayoutResult.LocationAcquired(foundLocation)) as ISLce<ISMapLayoutResult>
            }

            // The outer let is not null-safe, so a missing last location still produces
            // LocationAcquired(null).
            val cachedResult = locationClient.getLastLocation()?.let { location ->
                LatLng(latitude = location.latitude, longitude = location.longitude)
            }.let { ISLce.Content(ISMapLayoutResult.LocationAcquired(it)) as ISLce<ISMapLayoutResult> }

            // The cached result is emitted before live updates. A new TrackLocation event makes
            // switchMap dispose the previous location subscription.
            Observable.concatArray(Observable.just(cachedResult), locationResult)
        }

        return Observable.merge(generalResults, bindLocation)
    }

    public override fun resultsToEffects(
        results: Observable<ISLce<ISMapLayoutResult>>
    ): Observable<ISMapLayoutEffect> {
        // concatMap keeps effects in the same order as their results. Non-content LCEs produce no
        // effect.
        return results.concatMap { lce ->
            when (lce) {
                is ISLce.Content -> {
                    // This when is used as a value with no else branch, so every result subtype
                    // needs a branch here; updateStateWithResult has the same requirement.
                    when (val result = lce.contentPacket) {
                        is ISMapLayoutResult.MarkerSelected -> {
                            Observable.just(ISMapLayoutEffect.MarkerSelected(result.marker))
                        }
                        is ISMapLayoutResult.BindData<*> -> {
                            Observable.just(ISMapLayoutEffect.BindData(result.data, result.currentLatLng))
                        }
                        is ISMapLayoutResult.ConfigureMap -> {
                            Observable.just(ISMapLayoutEffect.ConfigureMap)
                        }
                        is ISMapLayoutResult.LocationAcquired -> {
                            Observable.just(ISMapLayoutEffect.LocationAcquired(result.latLng))
                        }
                        is ISMapLayoutResult.MoveCamera -> {
                            Observable.just(ISMapLayoutEffect.MoveCamera(result.viewport))
                        }
                        is ISMapLayoutResult.ForceInit -> {
                            Observable.just(ISMapLayoutEffect.ForceInit)
                        }
                        is ISMapLayoutResult.SetPadding -> {
                            Observable.just(ISMapLayoutEffect.SetPadding(result.padding))
                        }
                    }
                }
                else -> Observable.empty()
            }
        }
    }

    /**
     * ConfigureMap setting initialized to true is what releases pending BindData events in
     * eventToResults. Every other content result returns the state unchanged.
     */
    public override fun updateStateWithResult(
        state: ISMapLayoutViewState,
        lce: ISLce<ISMapLayoutResult>
    ): ISMapLayoutViewState {
        // Non-content LCEs return a copy with identical values.
        return when (lce) {
            is ISLce.Content -> {
                when (val result = lce.contentPacket) {
                    is ISMapLayoutResult.ConfigureMap -> state.copy(
                        initialized = true
                    )
                    is ISMapLayoutResult.MarkerSelected -> state
                    is ISMapLayoutResult.BindData<*> -> state
                    is ISMapLayoutResult.LocationAcquired -> state.copy(
                        currentLatLng = result.latLng
                    )
                    is ISMapLayoutResult.MoveCamera -> state
                    is ISMapLayoutResult.ForceInit -> state
                    is ISMapLayoutResult.SetPadding -> state
                }
            }
            else -> state.copy()
        }
    }

    /**
     * Public, so that the map layout can clear the view model with its own lifecycle.
     */
    public override fun onCleared() {
        // Only delegates to the base class.
        super.onCleared()
    }
}
