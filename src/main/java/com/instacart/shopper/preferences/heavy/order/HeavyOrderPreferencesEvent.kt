/*
 * Inputs for the view model: ScreenLoad and BackPressed carry no data, while Toggle carries the
 * opt-in choice.
 */
package com.instacart.shopper.preferences.heavy.order

import com.instacart.shopper.mvi.MviEvent

sealed class HeavyOrderPreferencesEvent : MviEvent() {
    class ScreenLoad : HeavyOrderPreferencesEvent()
    class BackPressed : HeavyOrderPreferencesEvent()
    data class Toggle(val optIn: Boolean) : HeavyOrderPreferencesEvent()
}
