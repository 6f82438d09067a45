/*
 * Dagger subcomponent made once per activity from an OmegaStateTransitionerModule instance. The
 * parent graph exposes its Factory through Parent, which the activity's inject calls.
 */
package com.instacart.shopper.checkout.verify.items

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface CheckoutVerifyItemsComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(module: OmegaStateTransitionerModule): CheckoutVerifyItemsComponent
    }

    fun inject(activity: CheckoutVerifyItemsActivity)

    interface Parent {

        fun checkoutVerifyItemsComponent(): CheckoutVerifyItemsComponent.Factory
    }
}
