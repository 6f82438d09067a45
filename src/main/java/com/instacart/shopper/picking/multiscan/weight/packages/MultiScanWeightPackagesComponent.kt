package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule

interface MultiScanWeightPackagesComponent {
    fun inject(activity: MultiScanWeightPackagesActivity)

    /**
     * Gives this screen's component a factory from the parent graph.
     */
    interface Parent {
        fun multiScanWeightPackagesComponentFactory(): Factory
    }

    interface Factory {
        fun get(
            flowSource: FlowSource,
            flowType: FlowType,
            module: OmegaStateTransitionerModule,
            batchId: Long,
            orderDeliveryId: Long,
            shopperOrderItemId: Long,
        ): MultiScanWeightPackagesComponent
    }
}
