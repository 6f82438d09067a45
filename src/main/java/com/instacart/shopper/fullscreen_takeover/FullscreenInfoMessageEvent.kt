/*
 * Events the fullscreen message screen raises: loading with a message type, help-article or button
 * clicks that carry their link, and closing.
 */
package com.instacart.shopper.fullscreen_takeover

sealed class FullscreenInfoMessageEvent {
    data class ScreenLoadEvent(val messageType: String) : FullscreenInfoMessageEvent()
    data class HelpCenterClickedEvent(val helpArticleUrl: String) : FullscreenInfoMessageEvent()
    data class ButtonClickedEvent(val link: String) : FullscreenInfoMessageEvent()
    object CloseScreenEvent : FullscreenInfoMessageEvent()
}
