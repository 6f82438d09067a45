/*
 * Defines the diagnostic tool's MviEffect subclasses: empty, dismiss, and a clicked action
 * carrying its URL.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.shopper.mvi.MviEffect

sealed class DiagnosticToolEffect : MviEffect() {
  class Empty : DiagnosticToolEffect()

  class Dismiss : DiagnosticToolEffect()

  class ActionClickedEffect(
    val actionUrl: String
  ) : DiagnosticToolEffect()
}
