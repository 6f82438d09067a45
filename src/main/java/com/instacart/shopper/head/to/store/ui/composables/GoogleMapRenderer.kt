/*
 * Turns each marker in MapContent into an ISMarker with position, title, anchor and icon, wraps
 * the markers with the content's viewport in a MapViewState, and draws that state through
 * GoogleMapCard.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.graphics.drawable.toBitmap
import com.instacart.shopper.data.Badge
import com.instacart.shopper.head.to.store.models.MapContent
import com.instacart.shopper.maps.utilities.compose.GoogleMapCard
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.marker.MapMarkerIcon
import com.instacart.shopper.maps.utilities.views.MapViewState

class GoogleMapRenderer : MapRenderer {

  @Composable
  fun MapCard(
    content: MapContent,
    modifier: Modifier
  ) {
    val markers = content.mapMarkers.map { mapMarker ->
      ISMarker().apply {
        position = mapMarker.latLng
        title = mapMarker.title.stringValue()
        anchor = mapMarker.anchor
        // A marker that has a drawable icon uses it converted to a bitmap; when the icon is null,
        // a badge built from placeholderIcon is used.
        markerIcon = mapMarker.icon?.let {
          MapMarkerIcon.fromBitmap(it.toBitmap())
        } ?: MapMarkerIcon.fromBadge(
          badge = Badge.DrawableBadge(mapMarker.placeholderIcon)
        )
      }
    }
    // The marker list and the view state are built again each time MapCard recomposes, because
    // neither is remembered.
    val viewState = MapViewState(
      markers = markers,
      initialViewPort = content.viewport
    )
    GoogleMapCard(
      state = viewState,
      modifier = modifier
    )
  }
}
