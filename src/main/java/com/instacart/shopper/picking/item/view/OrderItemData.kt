/*
 * Carries one order item and its display flags into ItemViewSmall.withOrderItem, which reads
 * orderItem and withCustomerNote.
 */
package com.instacart.shopper.picking.item.view

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.PickToLightIconState

/**
 * Because withCustomerNote defaults to true, the note row appears whenever the item has
 * instructions, unless a caller opts out.
 */
data class OrderItemData(
    val orderItem: ISOrderItem,
    val withCustomerNote: Boolean = true,
    val pickToLightIconState: PickToLightIconState = PickToLightIconState.NOT_AVAILABLE,
) {
    // The badge and callback slots are always empty for this data.
    override fun toString(): String =
        "OrderItemData(orderItem=$orderItem, withCustomerNote=$withCustomerNote, " +
            "multiDeliveryBadge=null, onItemSelected=null, onImageSelected=null, " +
            "pickToLightIconState=$pickToLightIconState, onPickToLightClick=null, onPickToLightVisible=null)"
}
