/*
 * Defines the results that change the roulette screen: a loading flag, an optional toast spec, and
 * a list of row specs. Calling Loading() with no argument gives isLoading false.
 */
package com.instacart.shopper.internaltools.developer.roulette.models

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.internaltools.developer.roulette.ui.DeveloperRouletteRowSpec
import com.instacart.shopper.mvi.MviResult

sealed class DeveloperRouletteResult : MviResult() {
  data class Loading(val isLoading: Boolean = false) : DeveloperRouletteResult()
  data class Toast(val spec: ToastEffectSpec?) : DeveloperRouletteResult()
  data class RowSpecs(val rowSpecs: List<DeveloperRouletteRowSpec>) : DeveloperRouletteResult()
}
