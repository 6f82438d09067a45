/*
 * Launch values parsed by the activity and bound into the subcomponent graph; either id is -1 when
 * its extra was missing or not numeric.
 */
package com.instacart.shopper.enter.cart.position

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType

data class EnterCartPositionParams(
    val batchId: Long,
    val shopperOrderItemId: Long,
    val flowSource: FlowSource,
    val flowType: FlowType
)
