/*
 * Lists the one-shot actions the article screen can request: closing, opening live agent chat, or
 * opening support.
 */
package com.instacart.shopper.help_center.article

import com.instacart.shopper.help_center.HelpCenterSupport

sealed class ISHelpCenterArticleEffect {
    class CloseScreen : ISHelpCenterArticleEffect()
    data class LaunchLiveAgentChat(val supportDap: String) : ISHelpCenterArticleEffect()
    data class LaunchSupport(val support: HelpCenterSupport) : ISHelpCenterArticleEffect()

    /**
     * Equality looks only at the subtype, so two LaunchSupport effects with different support
     * values compare equal. hashCode uses the class name to match.
     */
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.javaClass
    }

    override fun hashCode(): Int {
        return this::class.java.name.hashCode()
    }
}
