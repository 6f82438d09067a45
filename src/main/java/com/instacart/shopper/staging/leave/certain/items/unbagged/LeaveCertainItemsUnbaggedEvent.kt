/*
 * Inputs to the screen's view model. Each is a plain class, so two instances never compare equal.
 */
package com.instacart.shopper.staging.leave.certain.items.unbagged

import com.instacart.shopper.mvi.MviEvent

sealed class LeaveCertainItemsUnbaggedEvent : MviEvent() {
    class ScreenLoad : LeaveCertainItemsUnbaggedEvent()
    class DismissError : LeaveCertainItemsUnbaggedEvent()
}
