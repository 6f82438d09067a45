/*
 * Strips a one-time initial tooltip config from a marker's tag the first time the marker or its
 * info window is clicked. Info window clicks then reopen the window so it reflects the cleared
 * tag.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.instacart.shopper.maps.utilities.ISMarkerTag

class BatchMapClickListener :
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnInfoWindowLongClickListener {

    companion object {
        @JvmStatic
        fun clearInitialTooltipConfig(marker: Marker): Boolean {
            // Returns true only when the tag is an ISMarkerTag with a non-null
            // initialTooltipConfig. A null or foreign tag returns false and leaves the marker
            // untouched.
            val tag = marker.tag as? ISMarkerTag
            if (tag?.initialTooltipConfig != null) {
                // will be called only 1 time after first tooltip show
                marker.tag = ISMarkerTag(
                    textColor = tag.textColor,
                    backgroundColor = tag.backgroundColor,
                    initialTooltipConfig = null
                )
                return true
            }

            return false
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        if (clearInitialTooltipConfig(marker)) {
            // The window is shown again only after the config was actually removed. Later clicks
            // do nothing here.
            marker.showInfoWindow()
        }
    }

    override fun onInfoWindowLongClick(marker: Marker) {
        if (clearInitialTooltipConfig(marker)) {
            marker.showInfoWindow()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The result is ignored, because marker clicks only need the tag cleared.
        clearInitialTooltipConfig(marker)

        // false = keep the map's default marker click behaviour
        return false
    }
}
