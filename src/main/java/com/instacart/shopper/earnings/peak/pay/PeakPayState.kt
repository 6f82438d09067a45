/*
 * Screen state for peak pay, which starts as loading until a load result replaces its content.
 */
package com.instacart.shopper.earnings.peak.pay

import com.instacart.shopper.earnings.peak.pay.ui.ScreenState

data class PeakPayState(
  val content: ScreenState = ScreenState.LoadingState()
)
