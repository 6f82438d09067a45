package com.instacart.shopper.checkout.compliance.instructions

@com.instacart.shopper.di.DynamicComponent
internal interface CheckoutComplianceInstructionsComponent {
  /**
   * The host graph passed to inject implements this to supply the factory for this screen's
   * component.
   */
  interface Parent {
    fun checkoutComplianceInstructionsComponentFactory(): CheckoutComplianceInstructionsComponentFactory
  }
}
