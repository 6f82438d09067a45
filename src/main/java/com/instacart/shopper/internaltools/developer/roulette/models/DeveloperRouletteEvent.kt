/*
 * Defines the roulette screen's events: load, filter by input text, set a named feature's override
 * to any value, or clear overrides.
 */
package com.instacart.shopper.internaltools.developer.roulette.models

import com.instacart.shopper.mvi.MviEvent

sealed class DeveloperRouletteEvent : MviEvent() {
  data object LoadScreen : DeveloperRouletteEvent()
  data class FilterFeatures(val input: String) : DeveloperRouletteEvent()
  data class SetOverride(val feature: String, val value: Any?) : DeveloperRouletteEvent()
  data object ClearOverrides : DeveloperRouletteEvent()
}
