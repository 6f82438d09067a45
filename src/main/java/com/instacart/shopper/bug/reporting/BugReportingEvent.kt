/*
 * Inputs sent to the view model through `processInput`; the activity sends `ScreenLoad` once at
 * creation.
 */
package com.instacart.shopper.bug.reporting

import com.instacart.shopper.mvi.MviEvent

sealed class BugReportingEvent : MviEvent() {
  data object ScreenLoad : BugReportingEvent()
  data class ShakeToReportToggled(val isEnabled: Boolean) : BugReportingEvent()
  data object DismissError : BugReportingEvent()
}
