package com.instacart.shopper.help_center.webview

import com.instacart.shopper.common.UserLogoutCallback

/**
 * Clears the in-memory floating chat button session state on logout.
 */
class HelpChatFabLogoutCallback : UserLogoutCallback {
    /**
     * Both fields are cleared so the next user sees no earlier chat FAB or position.
     */
    override fun logout() {
        HelpChatFabSession.resumeIntent = null
        HelpChatFabSession.lastY = null
    }
}
