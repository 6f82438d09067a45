/*
 * Dagger subcomponent for the SMS activity. Its Factory binds the activity and the order delivery
 * index as instances. The activity reaches the Factory through Parent.component(), then calls
 * create(...) and inject(...).
 */
package com.instacart.shopper.checkout.self.padding.sms

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface CheckoutSelfPaddingSmsComponent {

    fun inject(activity: CheckoutSelfPaddingSmsActivity)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: CheckoutSelfPaddingSmsActivity,
            @BindsInstance orderDeliveryIndex: Int,
        ): CheckoutSelfPaddingSmsComponent
    }

    interface Parent {
        fun component(): Factory
    }
}
