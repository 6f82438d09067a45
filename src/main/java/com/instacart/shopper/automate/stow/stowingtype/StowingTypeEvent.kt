/*
 * Inputs passed to the view model's processInput; TypeSelected carries the chosen option's key.
 */
package com.instacart.shopper.automate.stow.stowingtype

import com.instacart.shopper.mvi.MviEvent

sealed class StowingTypeEvent : MviEvent() {
    class ScreenLoad : StowingTypeEvent()
    class CloseClicked : StowingTypeEvent()
    class Submit : StowingTypeEvent()
    data class TypeSelected(val key: String) : StowingTypeEvent()
}
