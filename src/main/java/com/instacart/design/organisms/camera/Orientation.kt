package com.instacart.design.organisms.camera

/**
 * How the device was held at capture, with the rotation that turns the camera's image upright: the
 * back sensor lies 90 degrees from portrait, the front one 270.
 */
internal enum class Orientation(val degreesBackCamera: Float, val degreesFrontCamera: Float) {
    PORTRAIT(90f, 270f),
    LANDSCAPE(0f, 0f),
    PORTRAIT_REVERSE(270f, 90f),
    LANDSCAPE_REVERSE(180f, 180f);

    fun isVertical(): Boolean = this == PORTRAIT || this == PORTRAIT_REVERSE
}
