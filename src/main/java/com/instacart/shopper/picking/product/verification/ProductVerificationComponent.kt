/*
 * Dagger subcomponent for the product verification screen. A parent component exposes its Factory,
 * and create binds the transitioner module, the two ids and the flow info. The activity must then
 * be passed to inject before it reads its injected members.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent
interface ProductVerificationComponent {
    fun inject(activity: ProductVerificationActivity)

    /**
     * Implemented by a parent component to expose the ProductVerificationComponent factory.
     */
    interface Parent {
        fun productVerificationComponentFactory(): Factory
    }

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance omegaStateTransitionerModule: OmegaStateTransitionerModule,
            @BindsInstance @Named("order_delivery_id") deliveryId: Long,
            @BindsInstance @Named("order_item_id") orderItemId: Long,
            @BindsInstance flowType: FlowType?,
            @BindsInstance flowSource: FlowSource?,
        ): ProductVerificationComponent
    }
}
