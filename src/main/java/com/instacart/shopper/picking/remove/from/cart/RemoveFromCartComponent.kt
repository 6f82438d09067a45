/*
 * Declares the subcomponent for the remove-from-cart screen. Its factory binds the delivery id,
 * item id, flow source, action and type alongside the transitioner module, and the resulting
 * component injects RemoveFromCartActivity.
 */
package com.instacart.shopper.picking.remove.from.cart

import com.instacart.shopper.data.orderitem.FlowAction
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(modules = [OmegaStateTransitionerModule::class])
interface RemoveFromCartComponent {

    fun inject(activity: RemoveFromCartActivity)

    @Subcomponent.Factory
    interface Factory {
        // The two Long ids are distinguished only by their @Named qualifiers; either one may be
        // -1L when the activity could not read it.
        fun create(
            omegaStateTransitionerModule: OmegaStateTransitionerModule,
            @BindsInstance @Named("orderDeliveryId") orderDeliveryId: Long,
            @BindsInstance @Named("orderItemId") orderItemId: Long,
            @BindsInstance flowSource: FlowSource,
            @BindsInstance flowAction: FlowAction,
            @BindsInstance flowType: FlowType
        ): RemoveFromCartComponent
    }

    interface Parent {
        fun removeFromCartComponentFactory(): Factory
    }
}
