/*
 * Lets the observer read and set a screen's presenting state.
 */
package com.instacart.shopper.fullscreen_takeover

interface FullscreenTakeoverListener {

    val isFullscreenTakeoverPresenting: Boolean

    fun setFullscreenTakeoverPresenting()
}
