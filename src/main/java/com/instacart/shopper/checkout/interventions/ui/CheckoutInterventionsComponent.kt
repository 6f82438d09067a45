/*
 * Dagger subcomponent that injects CheckoutInterventionsActivity. Its factory takes an
 * OmegaStateTransitionerModule instance and binds the batch id Long, and Parent exposes that
 * factory to the enclosing component.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface CheckoutInterventionsComponent {
  fun inject(target: CheckoutInterventionsActivity)

  @Subcomponent.Factory
  interface Factory {
    fun build(
      module: OmegaStateTransitionerModule,
      @BindsInstance batchId: Long,
    ): CheckoutInterventionsComponent
  }

  interface Parent {
    fun checkoutInterventionsComponentFactory(): Factory
  }
}
