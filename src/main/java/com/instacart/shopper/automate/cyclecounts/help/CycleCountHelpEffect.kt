/*
 * Sealed set of effects for cycle count help: an error, a home route, a menu, or a confirmation
 * sheet.
 */
package com.instacart.shopper.automate.cyclecounts.help

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CycleCountHelpEffect : MviEffect() {
    data class Error(
        val error: Throwable?
    ) : CycleCountHelpEffect()

    data class GoTo(
        val route: Route.Home
    ) : CycleCountHelpEffect()

    /**
     * A plain class rather than a data class, so two Menu instances never compare equal.
     */
    class Menu() : CycleCountHelpEffect()

    data class ConfirmationSheet(
        val title: Int,
        val description: Int,
        val confirmAction: HelpAction,
        val cancelAction: HelpAction,
    ) : CycleCountHelpEffect()
}
