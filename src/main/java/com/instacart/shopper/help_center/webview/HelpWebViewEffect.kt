/*
 * These are the actions the help web view flow asks its screen to carry out, such as calls,
 * opening a help page, agent handoff, showing the floating chat button, or hiding and closing the
 * screen.
 */
package com.instacart.shopper.help_center.webview

import android.content.Intent
import com.instacart.shopper.mvi.MviEffect

sealed class HelpWebViewEffect : MviEffect() {
    data object StartVoipCall : HelpWebViewEffect()
    data class OpenHelpPage(val webViewUrl: String, val headers: Map<String, String>) : HelpWebViewEffect()
    data class DialPhoneNumber(val phoneNumber: String) : HelpWebViewEffect()
    /**
     * Unlike the data classes, this one and the other plain classes compare by identity, so two
     * instances are never equal.
     */
    class CallRxSupport : HelpWebViewEffect()
    data class AgentHandoff(val ticketId: String?, val supportDap: String?, val transcript: HashMap<String, Any?>?) : HelpWebViewEffect()
    class HideScreen : HelpWebViewEffect()
    /**
     * Shows the in-app floating chat button; [reopenIntent] is started to bring the chat back.
     */
    data class ShowInAppFloatingButton(val reopenIntent: Intent) : HelpWebViewEffect()
    class CloseScreen : HelpWebViewEffect()
}
