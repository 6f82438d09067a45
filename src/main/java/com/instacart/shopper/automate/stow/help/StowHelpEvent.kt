/*
 * Lists the user actions sent to the view model: opening help and picking one of three menu
 * entries.
 */
package com.instacart.shopper.automate.stow.help

import com.instacart.shopper.mvi.MviEvent

sealed class StowHelpEvent : MviEvent() {
    class Help : StowHelpEvent()
    class WrongItems: StowHelpEvent()
    class LocationFull: StowHelpEvent()
    class StowingTips : StowHelpEvent()
}
