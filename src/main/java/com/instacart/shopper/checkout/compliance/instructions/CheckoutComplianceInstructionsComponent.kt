package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.shopper.app.quality.RouletteGateScreenTraceComposition
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
internal interface CheckoutComplianceInstructionsComponent {

  fun inject(activity: CheckoutComplianceInstructionsActivity)

  fun rouletteGateScreenTraceComposition(): RouletteGateScreenTraceComposition

  /**
   * The host graph passed to inject implements this to supply the factory for this screen's
   * component.
   */
  interface Parent {
    fun checkoutComplianceInstructionsComponentFactory(): CheckoutComplianceInstructionsComponentFactory
  }
}

/**
 * Builds the screen's component from the transitioner module (batch id and screen) and the order
 * delivery id, which may be missing.
 */
@Subcomponent.Factory
internal interface CheckoutComplianceInstructionsComponentFactory {
  fun create(
    module: OmegaStateTransitionerModule,
    @BindsInstance orderDeliveryId: Long?,
  ): CheckoutComplianceInstructionsComponent
}
