/*
 * Map layout for lists of zone heat maps that exposes its presenter as an ISZoneGoogleMapPresenter
 * when it is one, and as null otherwise, so the activity can read zone bounds.
 */
package com.instacart.telvaren.v2.schedule

import android.content.Context
import android.util.AttributeSet
import com.instacart.shopper.data.heatmap.ZoneHeatMapData
import com.instacart.shopper.maps.utilities.views.ISMapLayout

class ISZoneMapLayout(context: Context, attrs: AttributeSet) : ISMapLayout<List<ZoneHeatMapData>>(context, attrs) {
    val zonePresenter: ISZoneGoogleMapPresenter?
        get() {
            // Copying into a local value allows the smart cast in the type check below.
            val presenter = mapViewPresenter
            if(presenter is ISZoneGoogleMapPresenter) {
                return presenter
            }
            return null
        }
}
