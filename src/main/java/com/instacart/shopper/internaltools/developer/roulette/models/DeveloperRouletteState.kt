/*
 * Holds the roulette screen's state. A fresh state starts out loading, with no rows, no toast, no
 * clear-overrides key and no overrides.
 */
package com.instacart.shopper.internaltools.developer.roulette.models

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.internaltools.developer.roulette.ui.DeveloperRouletteRowSpec

data class DeveloperRouletteState(
  val isLoading: Boolean = true,
  val rowSpecs: List<DeveloperRouletteRowSpec> = emptyList(),
  val toast: ToastEffectSpec? = null,
  val clearOverridesKey: Any? = null,
  val hasOverrides: Boolean = false
)
