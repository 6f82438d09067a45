/*
 * Defines the MviEvent inputs of the diagnostic tool: close, dismiss, screen load, tab clicks and
 * action clicks, with tab types passed as strings.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.shopper.mvi.MviEvent

sealed class DiagnosticToolEvent : MviEvent() {
  class Close : DiagnosticToolEvent()

  class ActionClicked(
    val tabType: String,
    val actionText: String,
    val actionUrl: String
  ) : DiagnosticToolEvent()

  class TabClicked(val tabType: String) : DiagnosticToolEvent()

  class ScreenLoad : DiagnosticToolEvent()

  class Dismiss : DiagnosticToolEvent()
}
