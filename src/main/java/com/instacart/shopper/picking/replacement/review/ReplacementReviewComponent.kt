/*
 * Declares the dependency-injection component for the replacement review screen. The calls run in
 * this order: a parent hands out the Factory, and the Factory builds the component from the
 * transitioner module and the delivery, order-item, replacement-item, validation and flow values.
 * The component then injects the activity with dependencies built from those values.
 */
package com.instacart.shopper.picking.replacement.review

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ReplacementFlowType
import com.instacart.shopper.data.orderitem.ReplacementValidationStatus
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

interface ReplacementReviewComponent {
    /**
     * Call this only on a component returned by Factory.create, because the screen's values are
     * bound there.
     */
    fun inject(activity: ReplacementReviewActivity)

    interface Factory {
        // Built from the launching intent's extras, in the order the activity reads them.
        fun create(
            module: OmegaStateTransitionerModule,
            deliveryId: Long,
            orderItemId: Long,
            replacementItem: ISItem?,
            validationMessage: String,
            validationStatus: ReplacementValidationStatus,
            replacementFlow: ReplacementFlowType,
        ): ReplacementReviewComponent
    }

    interface Parent {
        fun replacementReviewComponent(): Factory
    }
}
