/*
 * Holds the earnings view of one order delivery: its item, unit and bag counts, delivery time,
 * cancellation flag, label, subtitle, address and any changed order items.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No parameter has a default, so with Moshi's generated adapter every non-null property such as
 * id, label or address must be present, while deliveredAt, subtitle and changedOrderItems may be
 * absent and are then read as null.
 */
@JsonClass(generateAdapter = true)
data class ISEarningsOrderDelivery(

        @param:Json(name = "id")
        val id: Long,

        @param:Json(name = "order_item_count")
        val orderItemCount: Int,

        @param:Json(name = "unit_count")
        val unitCount: Int,

        @param:Json(name = "delivered_at")
        val deliveredAt: String?,

        @param:Json(name = "canceled")
        val canceled: Boolean,

        @param:Json(name = "label")
        val label: String,

        @param:Json(name = "subtitle")
        val subtitle: String?,

        @param:Json(name = "bag_count")
        val bagCount: Int,

        @param:Json(name = "address")
        val address: ISEarningsAddress,

        @param:Json(name = "changed_order_items")
        val changedOrderItems: List<ISOrderItem>?

)
