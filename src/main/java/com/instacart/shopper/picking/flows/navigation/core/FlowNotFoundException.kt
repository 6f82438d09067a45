/*
 * An unchecked exception for a flow path that cannot be found for an order item. It keeps the
 * lookup inputs as properties and builds its message from them in describe, with an optional
 * cause.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType

class FlowNotFoundException(
    val orderItemId: Long,
    val flowType: FlowType,
    val flowSource: FlowSource?,
    val flowPath: String,
    cause: Throwable? = null
) : RuntimeException(
    describe(orderItemId, flowType, flowSource, flowPath),
    cause
) {

    private companion object {
        fun describe(
            orderItemId: Long,
            flowType: FlowType,
            flowSource: FlowSource?,
            flowPath: String
        ): String {
            // flowSource appears only when it is non-null. For example, path p, id 5, no source
            // and type T give "In-store: p is not found (orderItemId = 5, flowType = T)".
            return StringBuilder()
                .apply { append("In-store: $flowPath is not found (orderItemId = $orderItemId") }
                .also { sb -> flowSource?.let { sb.append(", flowSource = $it") } }
                .append(", flowType = $flowType")
                .append(")")
                .toString()
        }
    }
}
