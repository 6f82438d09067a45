/*
 * Holds a nullable overlay image URL and a no-argument click callback.
 */
package com.instacart.shopper.delivering.activedelivery

data class MapOverlayState(
    val imageUrl: String?,
    val overlayOnClick: () -> Unit
)
