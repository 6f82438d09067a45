/*
 * Defines the input event that asks for a location check of one batch, by id.
 */
package com.instacart.shopper.shopping.list.warehouselocationcheck

sealed class WarehouseLocationCheckEvent {

    data class ShoppingLocationCheckEvent(
        val batchId: Long
    ) : WarehouseLocationCheckEvent()
}
