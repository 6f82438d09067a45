/*
 * Defines the sealed result types for the screen: loaded details, a wrapped effect, a
 * footer-enabling signal, and an error whose throwable may be null.
 */
package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviResult

sealed class CheckoutComplianceInstructionsResult: MviResult() {
  data class ScreenLoad(val details: CheckoutComplianceInstructionsScreenDetails) : CheckoutComplianceInstructionsResult()
  data class Effect(val effect: MviEffect) : CheckoutComplianceInstructionsResult()
  class EnableFooterButton : CheckoutComplianceInstructionsResult()
  data class Error(val throwable: Throwable?) : CheckoutComplianceInstructionsResult()
}
