package com.instacart.shopper.help_center.webview

import android.content.Intent

/**
 * Process-wide in-memory state for the in-app floating chat button.
 *
 * State:
 * - [resumeIntent] — when non-null, the floating chat button is shown on resumed Activities and
 *   tapping it starts this intent.
 * - [lastY] — last dragged y position of the button, kept across Activities.
 */
object HelpChatFabSession {
    @Volatile var resumeIntent: Intent? = null
    @Volatile var lastY: Float? = null
}
