/*
 * Dagger subcomponent for this screen. The parent exposes its factory, which takes the state
 * transitioner module and binds the order delivery id for injection into the activity.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface CheckoutPaymentBypassComponent {

    fun inject(CheckoutPaymentBypassActivity: CheckoutPaymentBypassActivity)

    @Subcomponent.Factory
    interface Factory {
        // The activity passes -1 rather than null when the id is absent.
        fun build(
            stateTransitionerModule : OmegaStateTransitionerModule,
            @BindsInstance orderDeliveryId: Long?
        ): CheckoutPaymentBypassComponent
    }

    interface Parent {
        fun checkoutPaymentBypassComponentFactory(): Factory
    }
}
