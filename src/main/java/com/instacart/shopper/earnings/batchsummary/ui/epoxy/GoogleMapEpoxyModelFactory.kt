/*
 * Turns a batch summary map component, an optional driving route and optional route markers into
 * an Epoxy row that draws a Compose Google map, or into no row at all. create packs the three
 * inputs into a Triple held by a ComposeEpoxyModel, and that model's content lambda unpacks them
 * into MapRow. MapRow builds markers from the component and from the route markers, computes a
 * starting viewport that fits the component's bounds and the route points, and passes everything
 * to GoogleMapRow.
 */
package com.instacart.shopper.earnings.batchsummary.ui.epoxy

import android.content.res.Resources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.instacart.shopper.earnings.batchsummary.data.DrivingRoute
import com.instacart.shopper.earnings.batchsummary.data.EarningsBatchSummary
import com.instacart.shopper.earnings.batchsummary.data.ResolvableMapMarker
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.maps.utilities.compose.GoogleMapRow
import com.instacart.shopper.maps.utilities.models.ISMapViewInitViewport
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import com.instacart.shopper.maps.utilities.models.MarkerAnchor
import com.instacart.shopper.maps.utilities.models.liteMapMarkerBitmap
import com.instacart.shopper.maps.utilities.models.mapMarkerBitmap
import com.instacart.shopper.maps.utilities.models.marker.MapMarkerIcon
import com.instacart.shopper.maps.utilities.views.MapViewState
import kotlin.math.roundToInt

class GoogleMapEpoxyModelFactory(
    private val resources: Resources) : MapEpoxyModelFactory {

    @Composable
    private fun MapRow(
        map: EarningsBatchSummary.Component.Map,
        route: DrivingRoute?,
        routeMarkers: List<ResolvableMapMarker>?
    ) {
        val view = LocalView.current
        val mapModifier = Modifier
            .fillMaxWidth(1f)
            .height(200.dp)

        // Only ReadyMadeMarker entries of map.markers are drawn here, and other Marker kinds are
        // dropped. Each one gets a lite-map badge bitmap centred on its position.
        val staticMarkers = getReadyMadeMarkers(map)
            .map {
                ISMarker().apply {
                    position = it.latLng
                    markerIcon = MapMarkerIcon.fromBitmap(it.badge.liteMapMarkerBitmap(view))
                    anchor = MarkerAnchor.CENTER
                }
            }

        // A null list counts as empty. Each marker uses its loaded drawable when there is one, and
        // otherwise renders its fallback into a bitmap through the current view.
        val dynamicMarkers = (routeMarkers ?: emptyList())
            .map {
                ISMarker().apply {
                    position = it.marker.latLng
                    anchor = it.marker.anchor
                    icon = it.drawable?.toBitmap()
                        ?: it.marker.fallback.mapMarkerBitmap(view)
                }
            }

        // The bounds join map.bounds with any route points, so the first camera shows both the
        // markers' area and the whole route. map.padding is a dimension resource turned into
        // pixels and rounded, so 12.6px becomes 13.
        val initViewport = ISMapViewInitViewport(
            bounds = LatLngBounds.Builder().apply {
                points.addAll(map.bounds + (route?.points ?: emptyList()))
            }.build(),
            cameraMovePadding = resources.getDimension(map.padding).roundToInt()
        )

        GoogleMapRow(
            state = MapViewState(
                markers = staticMarkers + dynamicMarkers,
                initialViewPort = initViewport,
                isPolylineOptions = route?.polyline
            ),
            modifier = mapModifier
        )
    }

    private fun getReadyMadeMarkers(map: EarningsBatchSummary.Component.Map): List<EarningsBatchSummary.Component.Map.Marker.ReadyMadeMarker> {
        return map.markers.filterIsInstance(EarningsBatchSummary.Component.Map.Marker.ReadyMadeMarker::class.java)
    }

    override fun create(
        map: EarningsBatchSummary.Component.Map,
        route: DrivingRoute?,
        routeMarkers: List<ResolvableMapMarker>?
    ): ComposeEpoxyModel<Triple<EarningsBatchSummary.Component.Map, DrivingRoute?, List<ResolvableMapMarker>?>>? {
        // A route on its own does not produce a row. For example, a component that has only
        // non-ReadyMade markers and a route, but null or empty routeMarkers, returns null.
        if (getReadyMadeMarkers(map).isEmpty()
            && (routeMarkers == null || routeMarkers.isEmpty())) {
            return null
        } else {
            return ComposeEpoxyModel(
                Triple(map, route, routeMarkers),
                false
            ) { MapRow(it.first, it.second, it.third) }.apply { id("map_row") }
        }
    }
}
