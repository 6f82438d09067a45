/*
 * Builds analytics event properties for a possibly null delivery.
 */
@file:JvmName("ISOrderDeliveryKt")

package com.instacart.shopper.data.delivery

fun ISOrderDelivery?.analyticsProperties(): Map<String, Any?> {
    if (this == null) return emptyMap()

    return buildMap {
        put("delivery_id", this@analyticsProperties.id)
        put("order_delivery_id", this@analyticsProperties.id)
        // Present even when order is null, with a null value.
        put("order_id", this@analyticsProperties.order?.id)
    }
}
