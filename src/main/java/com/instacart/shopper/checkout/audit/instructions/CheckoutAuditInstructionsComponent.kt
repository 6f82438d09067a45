/*
 * Dagger subcomponent built per activity from a transitioner module instance. The parent graph
 * exposes its factory, and the activity calls create(module) then inject.
 */
package com.instacart.shopper.checkout.audit.instructions

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface CheckoutAuditInstructionsComponent {

    fun inject(activity: CheckoutAuditInstructionsActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(module: OmegaStateTransitionerModule): CheckoutAuditInstructionsComponent
    }

    interface Parent {
        fun checkoutAuditInstructionsComponentFactory(): Factory
    }
}
