/*
 * Screen state for the takeover; the view model starts it with isLoading true.
 */
package com.instacart.shopper.fullscreen_takeover

data class FullscreenTakeoverState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val takeoverContents: TakeoverContents? = null
)
