/*
 * Results for the fullscreen message screen: either an effect to run, or loaded message content,
 * which may be null.
 */
package com.instacart.shopper.fullscreen_takeover

sealed class FullscreenInfoMessageResult {
    data class EffectResult(val effect: FullscreenInfoMessageEffect) : FullscreenInfoMessageResult()
    data class ContentLoadedResult(val messageContent: FullscreenInfoMessageResponse?) :
        FullscreenInfoMessageResult()
}
