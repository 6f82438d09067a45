/*
 * Describes a map's starting view: a camera position or bounds, padding for the camera move and
 * for the map, and flags for forced init and animation.
 */
package com.instacart.shopper.maps.utilities.models

import com.instacart.shopper.maps.utilities.views.ISMapView

data class ISMapViewInitViewport(
    val position: ISMapCameraPosition? = null,
    val bounds: LatLngBounds? = null,
    val cameraMovePadding: Int = 60,
    val mapPadding: ISMapView.Padding? = ISMapView.Padding.ZERO,
    val forceInit: Boolean = false,
    val withCameraMoveAnimation: Boolean = true,
)
