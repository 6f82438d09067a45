/*
 * Holds one edge-detection reading: position and size, content percentages and edge flags, which
 * default to zero or false.
 */
package com.instacart.shopper.receipt_ocr

data class EdgeDetection(
    val height: Float = 0.0f,
    val width: Float = 0.0f,
    val x: Float = 0.0f,
    val y: Float = 0.0f,
    val contentPercent: Float = 0.0f,
    val contentPercentForMoveCloser: Float = 0.0f,
    val foundBottomEdge: Boolean = false,
    val foundTopEdge: Boolean = false,
    val noEdgesFound: Boolean = false
)
