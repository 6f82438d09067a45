package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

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
