/*
 * Lists the outcomes the takeover flow can request: nothing, closing the screen, opening a URL, or
 * showing a help article.
 */
package com.instacart.shopper.fullscreen_takeover

sealed class FullscreenTakeoverEffect {

    object EmptyEffect: FullscreenTakeoverEffect()
    object DismissScreenEffect: FullscreenTakeoverEffect()
    data class OpenDeepLinkEffect(val url: String): FullscreenTakeoverEffect()
    data class HelpCenterClickedEffect(val helpArticleUrl: String): FullscreenTakeoverEffect()
}
