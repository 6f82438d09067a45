package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

/**
 * The per-screen component of CustomerMiaActivity, built by the factory that its parent supplies.
 */
interface CustomerMiaComponent {
    interface Factory {
        fun create(
            module: OmegaStateTransitionerModule,
            orderDeliveryId: Long,
            batchId: Long
        ): CustomerMiaComponent
    }

    fun inject(activity: CustomerMiaActivity)
}
