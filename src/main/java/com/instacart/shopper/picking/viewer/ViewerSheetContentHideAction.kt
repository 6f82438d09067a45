/*
 * Callable object that hides the sheet at once when invoked, then launches a coroutine in the
 * given scope that suspends for 250 milliseconds.
 */
package com.instacart.shopper.picking.viewer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ViewerSheetContentHideAction(
  private val hideSheet: () -> Unit,
  private val scope: CoroutineScope,
  sheet: ViewerSheet
) : () -> Unit {
  override fun invoke() {
    hideSheet()
    scope.launch {
      delay(250)
    }
  }
}
