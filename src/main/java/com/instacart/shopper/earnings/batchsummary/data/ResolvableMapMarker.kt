/*
 * Pairs a map marker that has a loadable image with its drawable, which may be null.
 */
package com.instacart.shopper.earnings.batchsummary.data

import android.graphics.drawable.Drawable

data class ResolvableMapMarker(
    val marker: EarningsBatchSummary.Component.Map.Marker.MarkerWithLoadableImage,
    val drawable: Drawable?
)
