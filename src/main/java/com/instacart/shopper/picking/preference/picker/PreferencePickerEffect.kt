/*
 * One-off effects from the preference picker: completion for an order item, or a failure carrying
 * its throwable.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.mvi.MviEffect

sealed class PreferencePickerEffect : MviEffect() {
    data class PreferencesPickingCompleted(val orderItemId: Long) : PreferencePickerEffect()
    data class Error(val throwable: Throwable) : PreferencePickerEffect()
}
