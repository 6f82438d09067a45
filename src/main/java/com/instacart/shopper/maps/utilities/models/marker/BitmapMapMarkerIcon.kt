/*
 * Wraps a composable function that returns the bitmap drawn for a marker.
 */
package com.instacart.shopper.maps.utilities.models.marker

import android.graphics.Bitmap
import androidx.compose.runtime.Composable

data class BitmapMapMarkerIcon(
    val provider: @Composable () -> Bitmap
)
