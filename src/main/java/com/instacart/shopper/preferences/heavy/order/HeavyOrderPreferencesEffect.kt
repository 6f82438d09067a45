/*
 * Screen effects; the activity closes itself on any emitted effect.
 */
package com.instacart.shopper.preferences.heavy.order

import com.instacart.shopper.mvi.MviEffect

sealed class HeavyOrderPreferencesEffect : MviEffect() {
    class GoBack : HeavyOrderPreferencesEffect()
}
