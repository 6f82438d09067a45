package com.instacart.shopper.picking.plu.verify

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

interface PluVerifyComponent {
    fun inject(activity: PluVerifyActivity)

    /**
     * A parent exposes the factory that creates this component.
     */
    interface Parent {
        fun pluVerifyComponentFactory(): Factory
    }

    interface Factory {
        fun create(
            module: OmegaStateTransitionerModule,
            deliveryId: Long,
            item: ISItem,
            orderItemId: Long,
        ): PluVerifyComponent
    }
}
