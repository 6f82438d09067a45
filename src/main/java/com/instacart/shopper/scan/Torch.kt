/*
 * Torch button settings: the scan view corner it anchors to, dp offsets, optional icons, and a
 * state flag that defaults to true.
 */
package com.instacart.shopper.scan

data class Torch(
    val scanViewTorchAnchor: ScanViewTorchAnchor,
    val offsetXDp: Float = 16f,
    val offsetYDp: Float,
    val torchOnIcon: Int?,
    val torchOffIcon: Int?,
    val onPressedIcon: Int?,
    val offPressedIcon: Int?,
    val torchState: Boolean = true,
) {
    enum class ScanViewTorchAnchor {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }
}
