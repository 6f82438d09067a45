package com.instacart.shopper.delivery.scan

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

/**
 * The per-screen component of DeliveryScanActivity, built by the factory that its parent supplies.
 */
interface DeliveryScanComponent {
    interface Factory {
        fun create(module: OmegaStateTransitionerModule, orderDeliveryId: Long): DeliveryScanComponent
    }

    interface Parent {
        fun deliveryScanComponent(): Factory
    }

    fun inject(activity: DeliveryScanActivity)
}
