/*
 * Dagger subcomponent that injects the activity. Its factory takes the transitioner module as a
 * runtime instance, and any parent component that implements Parent exposes that factory.
 */
package com.instacart.shopper.checkout.remove.items

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface CheckoutRemoveItemsComponent {
    fun inject(activity: CheckoutRemoveItemsActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(module: OmegaStateTransitionerModule): CheckoutRemoveItemsComponent
    }

    interface Parent {
        fun checkoutRemoveItemsComponent(): Factory
    }
}
