package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.bagstaging.restage.BagRestageActivity

interface BagStagingSharedComponent {
    fun inject(activity: BagStagingActivity)

    fun inject(activity: BagRestageActivity)

    /**
     * A parent implements this to hand out the shared component.
     */
    interface Parent {
        fun bagStagingSharedComponent(): Factory
    }

    interface Factory {
        /**
         * orderDeliveryId is bound as a plain Long, so it is -1 when the intent had no valid id.
         */
        fun create(module: OmegaStateTransitionerModule, orderDeliveryId: Long): BagStagingSharedComponent
    }
}
