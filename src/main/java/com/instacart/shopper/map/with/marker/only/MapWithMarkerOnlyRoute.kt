/*
 * Describes navigation to the map_with_marker_only_host path, packing text, icon and position into
 * a MarkerForMapRouting extra.
 */
package com.instacart.shopper.map.with.marker.only

import com.instacart.shopper.location.LatLng
import com.instacart.shopper.navigation.Route

data class MapWithMarkerOnlyRoute(
    val text: String,
    val icon: String,
    val latLng: LatLng
) : Route(
    path = "map_with_marker_only_host",
    extras = mapOf("map_marker" to MarkerForMapRouting(text, icon, latLng)),
)
