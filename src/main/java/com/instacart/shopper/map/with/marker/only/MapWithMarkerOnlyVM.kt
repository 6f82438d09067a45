/*
 * Turns screen events into results and folds them into the state of a map screen that shows one
 * marker and, on request, the user's own location. Each event type is picked out of the shared
 * event stream and mapped to results. A screen load reads the current location once, and whether
 * one exists sets both the permission flag and the my-location menu icon. Results then reach
 * updateStateWithResult, which copies the state. resultsToEffects passes on only the wrapped
 * effects, such as finishing the screen.
 */
package com.instacart.shopper.map.with.marker.only

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.data.Badge
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.maps.utilities.models.ComposeInfo
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.marker.MapMarkerIcon
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable

class MapWithMarkerOnlyVM(val locationClient: LocationClient) :
        MviVM<MapWithMarkerOnlyEvent, MapWithMarkerOnlyResult, MapWithMarkerOnlyState, MapWithMarkerOnlyEffect>(
                MapWithMarkerOnlyState()
        ) {

    override fun errorResult(e: Throwable): MapWithMarkerOnlyResult = MapWithMarkerOnlyResult.Error(e)

    override fun eventToResults(allEvents: Observable<MapWithMarkerOnlyEvent>): Observable<out MapWithMarkerOnlyResult> = Observable.mergeArray(

            allEvents.ofType(MapWithMarkerOnlyEvent.ScreenLoad::class.java).switchMap { screenLoad ->
                val markerFromArgs = screenLoad.marker
                // switchMap drops the work of an earlier screen load when a new one arrives, and a
                // present location is taken as having location permission.
                locationClient.currentLocationOptional().flatMapObservable { optionalLocation ->
                    val marker = ISMarker().apply {
                        title = markerFromArgs.text
                        position = markerFromArgs.latLng
                        composeInfo = ComposeInfo()
                        markerIcon = MapMarkerIcon.fromBadge(
                                Badge.DrawableBadge(Icons.valueOf(markerFromArgs.icon))
                        )
                    }
                    // Both results come from the same location check and are emitted in this
                    // order, so the state gets the marker before the menu icon flag.
                    Observable.just(
                            MapWithMarkerOnlyResult.ScreenLoad(marker, optionalLocation.isPresent()),
                            MapWithMarkerOnlyResult.ShowMyLocationMenuIcon(optionalLocation.isPresent())
                    )
                }
            },

            allEvents.ofType(MapWithMarkerOnlyEvent.DismissError::class.java).map {
                // A null throwable clears the shown error, because updateStateWithResult copies it
                // into the state as it is; that step also ends loading.
                MapWithMarkerOnlyResult.Error(throwable = null)
            },

            allEvents.ofType(MapWithMarkerOnlyEvent.CurrentLocationClicked::class.java).switchMap {
                // An absent location gives a null currentLocation; a fresh Any() never equals the
                // earlier key, so a repeat click still changes the state.
                locationClient.currentLocationOptional().map { location ->
                    // a new key is created for every request
                    MapWithMarkerOnlyResult.CurrentLocation(key = Any(), location = location.orNull()?.let {
                        LatLng(it.latitude, it.longitude)
                    })
                }.toObservable()
            },

            allEvents.ofType(MapWithMarkerOnlyEvent.ShowMyLocationMenuIcon::class.java).map {
                MapWithMarkerOnlyResult.ShowMyLocationMenuIcon(showMyLocationMenuIcon = it.showMyLocationMenuIcon)
            },

            allEvents.ofType(MapWithMarkerOnlyEvent.BackClicked::class.java).map {
                MapWithMarkerOnlyResult.Effect(MapWithMarkerOnlyEffect.Finish())
            }
    )

    /**
     * Each Effect result is unwrapped and sent on, and every other result maps to an empty stream.
     */
    override fun resultsToEffects(allResults: Observable<MapWithMarkerOnlyResult>): Observable<out MapWithMarkerOnlyEffect> =
            allResults.switchMap { result ->
                if (result is MapWithMarkerOnlyResult.Effect) {
                    Observable.just(result.effect)
                } else {
                    Observable.empty()
                }
            }

    /**
     * Results that no branch matches, Effect among them, return the state unchanged.
     */
    override fun updateStateWithResult(state: MapWithMarkerOnlyState, result: MapWithMarkerOnlyResult): MapWithMarkerOnlyState = when (result) {

        is MapWithMarkerOnlyResult.ScreenLoad -> {
            state.copy(isLoading = false, marker = result.marker, hasLocationPermission = result.hasLocationPermission)
        }

        is MapWithMarkerOnlyResult.CurrentLocation -> {
            state.copy(currentLocationKey = result.key, currentLocation = result.location)
        }

        is MapWithMarkerOnlyResult.ShowMyLocationMenuIcon -> {
            state.copy(showMyLocationMenuIcon = result.showMyLocationMenuIcon)
        }

        is MapWithMarkerOnlyResult.Error -> {
            state.copy(isLoading = false, throwable = result.throwable)
        }

        else -> state
    }

}
