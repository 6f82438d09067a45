/*
 * Dagger subcomponent for one wrong-item screen. The parent hands out its factory, and create
 * binds the delivery and item ids as named Longs next to a transitioner module the caller built,
 * before injecting the activity.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(
    modules = [OmegaStateTransitionerModule::class]
)
interface WrongItemComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            module: OmegaStateTransitionerModule,
            @BindsInstance @Named("order_delivery_id") orderDeliveryId: Long,
            @BindsInstance @Named("order_item_id") orderItemId: Long
        ): WrongItemComponent
    }

    interface Parent {
        fun deliveryWrongItemComponent(): Factory
    }

    fun inject(activity: WrongItemActivity)
}
