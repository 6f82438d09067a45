/*
 * Event outcomes: loaded takeover contents that update state, or one-off effects for the view.
 */
package com.instacart.shopper.fullscreen_takeover

sealed class FullscreenTakeoverResult {
    data class ContentLoadedResult(
        val takeoverContents: TakeoverContents?
    ): FullscreenTakeoverResult()

    data class EffectResult(val effect: FullscreenTakeoverEffect): FullscreenTakeoverResult()
}
