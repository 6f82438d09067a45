/*
 * These are the events that enter the help web view flow, such as dialing, opening or reopening
 * the chat, agent handoff, and hiding or closing the screen.
 */
package com.instacart.shopper.help_center.webview

import android.content.Intent
import android.net.Uri
import com.instacart.shopper.mvi.MviEvent

sealed class HelpWebViewEvent : MviEvent() {
    data class DialPhoneNumber(val phoneNumberUri: Uri) : HelpWebViewEvent()
    data class OpenHelpChat(
        val webViewUrl: String,
        val openedThrough: OpenedThrough
    ) : HelpWebViewEvent()
    /**
     * Records both how the chat was first opened and how it was reopened.
     */
    data class ReopenedHelpChat(
        val openedThrough: OpenedThrough,
        val reopenedThrough: OpenedThrough
    ) : HelpWebViewEvent()
    class CloseScreen : HelpWebViewEvent()
    /**
     * Carries three intents named for a bubble, a notification fallback and a shortcut; as a plain
     * class it compares by identity.
     */
    class HideScreen(
        val bubbleIntent: Intent,
        val notificationFallbackIntent: Intent,
        val shortcutIntent: Intent
    ) : HelpWebViewEvent()
    data class AgentHandoff(
        val ticketId: String?,
        val supportDap: String?,
        val transcript: HashMap<String, Any?>?
    ) : HelpWebViewEvent()
}
