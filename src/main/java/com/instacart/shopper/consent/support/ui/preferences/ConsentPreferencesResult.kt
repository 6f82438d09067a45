/*
 * Results a consent preferences flow can emit: an error with a possibly null cause, loaded screen
 * content, or a finish effect.
 */
package com.instacart.shopper.consent.support.ui.preferences

import com.instacart.shopper.mvi.MviResult

sealed class ConsentPreferencesResult : MviResult() {
  data class Error(val throwable: Throwable?) : ConsentPreferencesResult()
  data class ScreenLoad(val content: UiState.Content) : ConsentPreferencesResult()
  data class Effect(val effect: ConsentPreferencesEffect.Finish) : ConsentPreferencesResult()
}
