/*
 * Converts an ISMarker into Google MarkerOptions, with createBitmapDescriptor picking the icon.
 */
package com.instacart.shopper.maps.utilities.views

import android.view.View
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.instacart.shopper.maps.utilities.models.ISMarker
import com.instacart.shopper.maps.utilities.models.mapMarkerBitmap
import com.instacart.shopper.maps.utilities.models.toGoogleLatLng

fun ISMarker.toGoogle(view: View): MarkerOptions {
    return MarkerOptions().position(this.position.toGoogleLatLng())
        .icon(createBitmapDescriptor(this, view))
        .zIndex(this.zIndex ?: 0f)
        .apply {
            // Any non-null anchor centers the icon at 0.5, 0.5, and any non-null infoWindowAnchor
            // uses the same fixed offset, whatever the values hold.
            if (this@toGoogle.anchor != null) {
                anchor(0.5f, 0.5f)
            }
            // Title and snippet are set only when the info window is wanted, so other markers
            // carry neither.
            if (this@toGoogle.shouldShowInfoWindow) {
                snippet(this@toGoogle.snippet).title(this@toGoogle.title)
            }
            if (this@toGoogle.infoWindowAnchor != null) {
                infoWindowAnchor(0.5f, 1.9f)
            }
        }
}

fun createBitmapDescriptor(marker: ISMarker, view: View): BitmapDescriptor {
    // Icon sources are tried in order: resource id, ready bitmap, badge rendered against the view,
    // then the default pin.
    return when {
        marker.iconResId != null -> {
            BitmapDescriptorFactory.fromResource(marker.iconResId!!)
        }
        marker.icon != null -> {
            BitmapDescriptorFactory.fromBitmap(marker.icon!!)
        }
        marker.iconBadge != null -> {
            BitmapDescriptorFactory.fromBitmap(marker.iconBadge!!.mapMarkerBitmap(view))
        }
        else -> {
            BitmapDescriptorFactory.defaultMarker()
        }
    }
}
