/*
 * Decides whether an order item goes through multi-scan picking.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.isNotEmptyNorNull

class MultiScanEligibilityImpl {

    fun isEligible(
        item: ISItem,
        orderItem: ISOrderItem,
    ): Boolean {
        // Both conditions must hold: the item asks for multiple package scans, and the order
        // item's multi-scan flow has steps that pass isNotEmptyNorNull.
        if (item.shouldScanMultiplePackage) {
            val multiScanFlow = orderItem.multiScanFlow
            // A missing flow passes null into the check.
            return multiScanFlow?.steps.isNotEmptyNorNull()
        }
        return false
    }
}
