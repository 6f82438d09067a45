/*
 * Defines the outward notifications a map view raises: the camera has settled at a position, a
 * marker was selected (possibly null), or the padding changed.
 */
package com.instacart.shopper.maps.utilities.views

import com.instacart.shopper.maps.utilities.models.ISMapCameraPosition
import com.instacart.shopper.maps.utilities.models.ISMarker

public sealed class ISMapViewEffect {

    public data class CameraIdle(
        val position: ISMapCameraPosition
    ) : ISMapViewEffect()

    public data class MarkerSelected(
        val marker: ISMarker?
    ) : ISMapViewEffect()

    public data class PaddingChanged(
        val padding: ISMapView.Padding
    ) : ISMapViewEffect()

}
