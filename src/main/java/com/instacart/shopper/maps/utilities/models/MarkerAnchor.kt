package com.instacart.shopper.maps.utilities.models

/**
 * Marker anchor in u and v coordinates. Both default to 0.5, so MarkerAnchor() equals CENTER.
 */
data class MarkerAnchor(
    val uCoord: Float = DEFAULT_ANCHOR_VALUE,
    val vCoord: Float = DEFAULT_ANCHOR_VALUE
) {
    companion object {
        private const val DEFAULT_ANCHOR_VALUE = 0.5f
        val CENTER = MarkerAnchor(0.5f, 0.5f)
    }
}
