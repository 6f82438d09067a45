/*
 * One-off actions for the fullscreen message screen: open a given link, or close the screen.
 */
package com.instacart.shopper.fullscreen_takeover

sealed class FullscreenInfoMessageEffect {
    data class OpenLinkEffect(val link: String) : FullscreenInfoMessageEffect()
    object CloseScreenEffect : FullscreenInfoMessageEffect()
}
