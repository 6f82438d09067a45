/*
 * Info window anchor coordinates, defaulting to 0.5 horizontally and to the public pointer-top
 * constant vertically.
 */
package com.instacart.shopper.maps.utilities.models

data class InfoWindowAnchor(
    val horizontalAnchorCoordinate: Float = DEFAULT_ANCHOR_COORDINATE,
    val verticalAnchorCoordinate: Float = POINTER_TOP_ANCHOR_COORDINATE
) {
    companion object {
        const val POINTER_TOP_ANCHOR_COORDINATE = 1.9f
        private const val DEFAULT_ANCHOR_COORDINATE = 0.5f
    }
}
