/*
 * Lists the one-off effects the stow help view model can emit, each rendered by the lifecycle
 * observer as a menu, sheet, error or orientation.
 */
package com.instacart.shopper.automate.stow.help

import com.instacart.shopper.mvi.MviEffect

sealed class StowHelpEffect : MviEffect() {
    class Menu : StowHelpEffect()
    class WrongItems : StowHelpEffect()
    class LocationFull : StowHelpEffect()
    data class StowingTips(val orientationId: String = "stow_details") : StowHelpEffect()
    data class Error(val error: Throwable?) : StowHelpEffect()
}
