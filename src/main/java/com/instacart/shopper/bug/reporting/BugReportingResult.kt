/*
 * Outcomes of handled events: load and toggle each carry new `UiState.Content`, while `Error`
 * holds a possibly null throwable.
 */
package com.instacart.shopper.bug.reporting

import com.instacart.shopper.mvi.MviResult

sealed class BugReportingResult : MviResult() {
  data class ScreenLoad(val content: UiState.Content) : BugReportingResult()
  data class ShakeToReportToggled(val content: UiState.Content) : BugReportingResult()
  data class Error(val throwable: Throwable?) : BugReportingResult()
}
