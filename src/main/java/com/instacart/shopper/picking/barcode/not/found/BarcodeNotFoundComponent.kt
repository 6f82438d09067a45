/*
 * Defines how BarcodeNotFoundActivity receives its dependencies. A parent graph supplies the
 * Factory, create binds the transitioner module, the item, batch and delivery ids, and the flow
 * and picking values into a component, and inject then fills the activity.
 */
package com.instacart.shopper.picking.barcode.not.found

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.utils.ItemPickingType

interface BarcodeNotFoundComponent {
    fun inject(activity: BarcodeNotFoundActivity)

    interface Parent {
        /**
         * Returns this screen's component factory; the graph implements it.
         */
        fun barcodeNotFoundComponentFactory(): Factory
    }

    interface Factory {
        /**
         * Each call builds one component for one item and flow, so get the factory from Parent
         * before injecting.
         */
        fun create(
            module: OmegaStateTransitionerModule,
            shopperOrderItemId: Long,
            batchId: Long,
            orderDeliveryId: Long,
            flowSource: FlowSource,
            flowType: FlowType,
            itemPickingType: ItemPickingType,
        ): BarcodeNotFoundComponent
    }
}
