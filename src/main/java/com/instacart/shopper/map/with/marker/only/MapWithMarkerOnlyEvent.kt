/*
 * Defines the MVI events the map-with-marker screen receives; ScreenLoad carries the routed
 * MarkerForMapRouting, and the others are button taps, error dismissal and a menu-icon toggle.
 */
package com.instacart.shopper.map.with.marker.only

import com.instacart.shopper.mvi.MviEvent

sealed class MapWithMarkerOnlyEvent : MviEvent() {
    class BackClicked : MapWithMarkerOnlyEvent()
    data class ScreenLoad(val marker: MarkerForMapRouting) : MapWithMarkerOnlyEvent()
    data class ShowMyLocationMenuIcon(val showMyLocationMenuIcon: Boolean) : MapWithMarkerOnlyEvent()
    class CurrentLocationClicked : MapWithMarkerOnlyEvent()
    class DismissError : MapWithMarkerOnlyEvent()
}
