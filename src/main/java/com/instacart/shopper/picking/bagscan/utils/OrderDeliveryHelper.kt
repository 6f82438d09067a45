/*
 * Counts the found bags for one order delivery.
 */
package com.instacart.shopper.picking.bagscan.utils

import com.instacart.shopper.data.delivery.ISOrderDelivery

class OrderDeliveryHelper(val orderDelivery: ISOrderDelivery) {
    /**
     * Counts bags scanned out when scannedInLocation is true. Otherwise a positive clientSettings
     * count wins, and zero falls back to counting bags flagged found.
     */
    fun foundBagsOrManual(scannedInLocation: Boolean): Int {
        return if (scannedInLocation) {
            orderDelivery.bags.filter { it.isScannedOut }.size
        } else {
            val optimizedFoundBags = orderDelivery.clientSettings.foundBagsOrManual
            when {
                optimizedFoundBags > 0 -> optimizedFoundBags
                else -> orderDelivery.bags.count { it.isFound }
            }
        }
    }
}
