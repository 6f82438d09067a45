/*
 * Evaluates the floating chat button feature toggle and exposes the roulette client for other
 * toggle checks.
 */
package com.instacart.shopper.bug.report

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

class ISDiskLogRouletteImpl(
    val engagementRoulette: RouletteClient
) {
    fun hasInAppFloatingChatButtonEnabled() =
        engagementRoulette.evaluate(FeatureToggle("mp_shopper_help_center_in_app_floating_chat_button"))
}
