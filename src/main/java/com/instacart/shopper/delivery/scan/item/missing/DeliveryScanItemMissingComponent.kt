/*
 * The parent hands out the factory, the factory binds the module, delivery, order item and reason
 * into a component, and that component injects the activity.
 */
package com.instacart.shopper.delivery.scan.item.missing

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

/**
 * The per-screen component of DeliveryScanItemMissingActivity, built by the factory that its
 * parent supplies.
 */
interface DeliveryScanItemMissingComponent {
    interface Factory {
        /**
         * These values are passed only here, and the interface offers no way to change them
         * afterwards.
         */
        fun createDeliveryScanItemMissingComponent(
            module: OmegaStateTransitionerModule,
            deliveryId: Long,
            orderItemId: Long,
            reason: DeliveryScanItemMissingRoute.Reason
        ): DeliveryScanItemMissingComponent
    }

    interface Parent {
        fun deliveryScanItemMissingComponentFactory(): Factory
    }

    fun inject(activity: DeliveryScanItemMissingActivity)
}
