/*
 * Holds the bag-scan flow type, the optional delivery and the bag counts that
 * ScanBagsTransformerImpl turns into screen state.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.picking.bagscan.BagScanFlowType

data class ScanBagsScreenDetails(
    val  flowType: BagScanFlowType,
    val delivery: ISOrderDelivery?,
    val foundBags: Int,
    val totalBags:Int,
    val missingBagsDuringScanout: Int
)
