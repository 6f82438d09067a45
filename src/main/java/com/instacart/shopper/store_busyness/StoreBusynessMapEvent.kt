/*
 * Closed set of map events for store busyness. The data classes carry a travel-mode flag, a
 * warehouse location id or a camera target.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.location.LatLng

sealed class StoreBusynessMapEvent {
    object MapInitialized: StoreBusynessMapEvent()
    object OnClusterItemsAddedToRenderingTask: StoreBusynessMapEvent()
    object MarkerClicked: StoreBusynessMapEvent()
    data object InfoWindowClosed: StoreBusynessMapEvent()

    data class OnMapCameraIdle(val inTravelMode: Boolean): StoreBusynessMapEvent()
    data class LoadMarkerInfo(val warehouseLocationId: Long): StoreBusynessMapEvent()
    data class MoveCamera(val latLng: LatLng): StoreBusynessMapEvent()
}
