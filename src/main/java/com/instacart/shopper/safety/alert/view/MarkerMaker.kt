/*
 * Turns a map component into a map marker whose icon is a badge rendered to a bitmap and whose
 * position is the component's location.
 */
package com.instacart.shopper.safety.alert.view

import android.view.View
import com.instacart.shopper.location.toLatLng
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.data.Badge
import com.instacart.shopper.data.unitconversion.UnitConverterProvider
import com.instacart.shopper.maps.utilities.models.DEFAULT_BADGE_TINT
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.liteMapMarkerBitmap
import com.instacart.shopper.safety.alert.MapComponent

class MarkerMaker(
    val viewProvider: ViewProvider,
    val unitConverterProvider: UnitConverterProvider
) {
    fun asIconMarker(
        component: MapComponent,
        icons: Icons
    ): ISMarker {
        return ISMarker().apply {
            // The activity's content view is passed to the bitmap renderer as the parent, so the
            // activity from viewProvider must be available when this runs.
            val parent = viewProvider.activity.findViewById<View>(android.R.id.content)
            val badge = Badge.DrawableBadge(
                icons,
                DEFAULT_BADGE_TINT,
                SemanticColor.SYSTEM_GRAYSCALE_00
            )
            icon = badge.liteMapMarkerBitmap(parent)
            position = component.location.toLatLng()
            // Tapping this marker opens no info window.
            shouldShowInfoWindow = false
        }
    }
}
