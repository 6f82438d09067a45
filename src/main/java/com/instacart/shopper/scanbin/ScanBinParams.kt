/*
 * Carries the same five values as ScanBinRoute: batch, order item and delivery ids plus flow
 * source and type.
 */
package com.instacart.shopper.scanbin

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType

data class ScanBinParams(
    val batchId: Long,
    val shopperOrderItemId: Long,
    val deliveryId: Long,
    val flowSource: FlowSource,
    val flowType: FlowType
)
