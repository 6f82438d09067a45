/*
 * Injection entry point for the scan bags activity. A parent hands out a factory, and each create
 * call builds a component for one order delivery id and bag scan flow type, together with the
 * state transitioner module.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.bagscan.BagScanFlowType

interface ScanBagsComponent {
    fun inject(activity: ScanBagsActivity)

    interface ScanBagsParent {
        fun scanBagsComponent(): Factory
    }

    interface Factory {
        fun create(
            module: OmegaStateTransitionerModule,
            orderDeliveryId: Long,
            flowType: BagScanFlowType,
        ): ScanBagsComponent
    }
}
