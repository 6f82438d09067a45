/*
 * Defines the sealed input events for the screen's view model; the activity shown sends only
 * ScreenLoad.
 */
package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutComplianceInstructionsEvent: MviEvent() {
  class ScreenLoad: CheckoutComplianceInstructionsEvent()
  class FooterButtonPressed: CheckoutComplianceInstructionsEvent()
  class DismissError: CheckoutComplianceInstructionsEvent()
}
