/*
 * One-shot effects from the view model; Finish makes the activity close itself.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.shopper.mvi.MviEffect

sealed class ConsentPreferencesEffect : MviEffect() {
    data object Finish : ConsentPreferencesEffect()
}
