/*
 * Dagger subcomponent that injects `DeliveryItemsActivity`. Its factory takes both modules plus
 * four launch values, bound as instances under `@Named` keys so dependencies can request them. The
 * activity gets this factory from the parent component through `Parent.deliveryItemsComponent()`.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(
    modules = [DeliveryItemsServiceModule::class, OmegaStateTransitionerModule::class]
)
interface DeliveryItemsComponent {
    fun inject(activity: DeliveryItemsActivity)

    interface Parent {
        fun deliveryItemsComponent(): DeliveryItemsComponent.Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(
            deliveryItemsServiceModule: DeliveryItemsServiceModule,
            omegaStateTransitionerModule: OmegaStateTransitionerModule,
            @BindsInstance @Named("order_delivery_id") orderDeliveryId: Long,
            @BindsInstance @Named("customer_name") customerName: String,
            @BindsInstance @Named("hasBottomBtn") hasBottomBtn: Boolean,
            @BindsInstance @Named("isCondensed") isCondensed: Boolean,
        ): DeliveryItemsComponent
    }
}
