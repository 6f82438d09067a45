/*
 * Models a map marker as a mutable set of properties covering position, tag, icon sources, title,
 * anchors, z-index and info-window options. Equality and hashing use only some of them, and the
 * shown title comes from text or a resource.
 */
package com.instacart.shopper.maps.utilities.models

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.instacart.shopper.data.Badge
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.ISMarkerTag
import com.instacart.shopper.maps.utilities.models.marker.BitmapMapMarkerIcon

class ISMarker {
    var position: LatLng = LatLng(0.0, 0.0)
    var tag: ISMarkerTag? = null
    var iconResId: Int? = null
    var icon: Bitmap? = null
    var iconBadge: Badge? = null
    var title: String? = null
    var titleResId: Int? = null
    var snippet: String? = null
    var shouldShowInfoWindow: Boolean = true
    var zIndex: Float? = null
    var anchor: MarkerAnchor? = null
    var infoWindowAnchor: InfoWindowAnchor? = null
    var shouldShowInfoWindowOnLoad: Boolean = false
    var markerIcon: BitmapMapMarkerIcon? = null
    var composeInfo: ComposeInfo? = null

    /**
     * Markers are equal when position, icon resource, bitmap, badge, title, snippet and z-index
     * match. Tag, titleResId, anchors, markerIcon, composeInfo and the info-window flags are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ISMarker
        if (position != other.position) return false
        if (iconResId != other.iconResId) return false
        if (icon != other.icon) return false
        if (iconBadge != other.iconBadge) return false
        if (title != other.title) return false
        if (snippet != other.snippet) return false
        if (zIndex != other.zIndex) return false
        return true
    }

    /**
     * Folds the same seven fields as equals with multiply-by-31 steps, so equal markers always
     * hash alike. Null fields add 0.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + (iconResId ?: 0)
        // zero-valued slot in the hash
        result = 31 * result
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (iconBadge?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (snippet?.hashCode() ?: 0)
        result = 31 * result + (zIndex?.hashCode() ?: 0)
        return result
    }

    /**
     * Prefers the literal title and resolves titleResId only when title is null, so it must run
     * inside a composition. Returns null when both are null.
     */
    @Composable
    fun getTitleInfo(): String? {
        return title ?: titleResId?.let { stringResource(it) }
    }
}
