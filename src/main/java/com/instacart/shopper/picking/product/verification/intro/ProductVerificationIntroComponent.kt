/*
 * Component contract for the intro screen. Parent exposes a Factory that builds the component from
 * the omega transitioner module, delivery and item ids, and nullable flow type and source. inject
 * then fills the activity's fields.
 */
package com.instacart.shopper.picking.product.verification.intro

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

interface ProductVerificationIntroComponent {
    fun inject(activity: ProductVerificationIntroActivity)

    interface Factory {
        // The activity passes -1 for any id missing from its intent.
        fun create(
            omegaStateTransitionerModule: OmegaStateTransitionerModule,
            orderDeliveryId: Long,
            orderItemId: Long,
            flowType: FlowType?,
            flowSource: FlowSource?,
        ): ProductVerificationIntroComponent
    }

    interface Parent {
        fun productVerificationIntroComponentFactory(): Factory
    }
}
