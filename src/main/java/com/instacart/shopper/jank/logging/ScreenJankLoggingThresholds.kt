/*
 * Holds three integer frame-count limits, each with a default value.
 */
package com.instacart.shopper.jank.logging

data class ScreenJankLoggingThresholds(
    val minFrames: Int = 100,
    val minJankyFramesWithoutScreenChange: Int = 500,
    val minFramesWithoutScreenChange: Int = 3500
)
