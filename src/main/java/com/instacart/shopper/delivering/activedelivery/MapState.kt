/*
 * Turns the beans metadata fragments on an order delivery into map markers labelled by type.
 * Fragment endpoints are gathered in order, each marker type maps to an icon name and a title
 * string, and a marker is emitted only when its icon resolves and it has both coordinates. Every
 * emitted marker gets the same small info window.
 */
package com.instacart.shopper.delivering.activedelivery

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.data.Badge
import com.instacart.shopper.data.R
import com.instacart.shopper.data.delivery.BeansApiData
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ComposeInfo
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.InfoWindowAnchor
import com.instacart.shopper.maps.utilities.models.marker.MapMarkerIcon

/**
 * Returns markers in fragment order. With no fragments the result is empty either way: outside the
 * geofence the first branch returns emptyList(), and inside it the let below finds nothing to add.
 */
fun addressMetaData(delivery: ISOrderDelivery): List<ISMarker> {
    return if (delivery.beansApiData?.beansApiMetadata?.fragments.isNullOrEmpty()
        && !delivery.clientSettings.wasInsideDeliveryGeofence) {
        emptyList()
    } else {
        mutableListOf<ISMarker>().apply {
            delivery.beansApiData?.beansApiMetadata?.fragments?.let {
                // Every fragment contributes its origin; only the last one also contributes its destination
                val markers = mutableListOf<BeansApiData.Marker>()
                // For fragments A, B, C where B has no origin, the list becomes A.origin,
                // C.origin, C.destination, since null endpoints are skipped.
                for (index in it.indices) {
                    it[index].origin?.let { markers.add(it) }
                    if (index == it.lastIndex) {
                        it[index].destination?.let { markers.add(it) }
                    }
                }
                // Type matching ignores case, so "Stair" and "STAIR" both map to the stairs icon;
                // a null or unrecognised type falls to the else branch.
                markers.forEach { marker ->
                    val icon = when (marker.type?.lowercase()) {
                        "entrance" -> {
                            "door"
                        }
                        "elevator" -> {
                            "elevator"
                        }
                        "unit" -> {
                            "home"
                        }
                        "stair" -> {
                            "stairs"
                        }
                        else -> ""
                    }
                    // A marker is added only when Icons.fromName resolves the chosen name to an
                    // icon; otherwise it is dropped.
                    Icons.fromName(icon)?.let { badgeIcon ->
                        val lat = marker.location?.latitude
                        val lng = marker.location?.longitude
                        // Markers lacking a location, or with either coordinate null, are dropped
                        // even when the icon resolved.
                        marker.location?.let {
                            val pos = if (lat != null && lng != null) LatLng(lat, lng) else null
                            pos?.let { p ->
                                add(
                                    ISMarker().apply {
                                        position = p
                                        this.markerIcon =
                                            MapMarkerIcon.fromBadge(Badge.DrawableBadge(icon = badgeIcon))
                                        // Repeats the type mapping above, so each recognised type
                                        // gets a matching title and any other type gets null.
                                        titleResId = when (marker.type?.lowercase()) {
                                            "entrance" -> R.string.marker_entrance
                                            "elevator" -> R.string.marker_elevator
                                            "unit" -> R.string.marker_unit
                                            "stair" -> R.string.marker_stairs
                                            else -> null
                                        }
                                        // Every marker shows the same content: a network image
                                        // with no URL in a content box padded 16 dp and sized 32
                                        // dp.
                                        composeInfo = ComposeInfo {
                                            ContentBox(
                                                contentSlot = NetworkImage(url = null),
                                                modifier = Modifier
                                                    .padding(16.dp)
                                                    .size(32.dp)
                                            )
                                        }
                                        this.infoWindowAnchor = InfoWindowAnchor(0f)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
