/*
 * Pairs a trailing icon slot with a navigation target, which is either none or an info sheet.
 */
package com.instacart.shopper.empty_state_recommendations.epoxy

import com.instacart.design.compose.atoms.IconSlot

data class TrailingIconAction(
    val icon: IconSlot,
    val navigateDestination: NavigationSource
) {
    enum class NavigationSource {
        NONE,
        INFO_SHEET
    }
}
