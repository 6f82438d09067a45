/*
 * Sealed set of one-off screen actions: closing, launching support, or navigating to a link,
 * category or search; being sealed lets a when over it be exhaustive.
 */
package com.instacart.shopper.help_center.screen

import com.instacart.shopper.help_center.HelpCenterSupport

sealed class ISHelpCenterScreenEffect {
    object CloseScreen : ISHelpCenterScreenEffect()
    data class LaunchSupport(val support: HelpCenterSupport) : ISHelpCenterScreenEffect()
    data class NavigateToLink(val url: String) : ISHelpCenterScreenEffect()
    data class NavigateToCategory(val categorySlug: String, val categoryName: String) : ISHelpCenterScreenEffect()
    data class NavigateToSearch(val popularSearchTerms: List<String>) : ISHelpCenterScreenEffect()
}
