/*
 * Builds BitmapMapMarkerIcon values. fromBadge defers drawing until its provider runs inside
 * composition, where it reads the current View from LocalView. fromBitmap's provider returns the
 * same bitmap instance on every call.
 */
package com.instacart.shopper.maps.utilities.models.marker

import android.graphics.Bitmap
import androidx.compose.ui.platform.LocalView
import com.instacart.shopper.data.Badge
import com.instacart.shopper.maps.utilities.models.mapMarkerBitmap

sealed interface MapMarkerIcon {
    companion object {
        fun fromBadge(badge: Badge): BitmapMapMarkerIcon {
            return BitmapMapMarkerIcon(
                provider = {
                    badge.mapMarkerBitmap(LocalView.current)
                }
            )
        }

        fun fromBitmap(bitmap: Bitmap): BitmapMapMarkerIcon {
            return BitmapMapMarkerIcon(
                provider = { bitmap }
            )
        }
    }
}
