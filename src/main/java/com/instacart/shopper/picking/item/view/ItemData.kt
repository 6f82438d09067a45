package com.instacart.shopper.picking.item.view

import com.instacart.shopper.data.orderitem.ISItem

/**
 * Equality includes onItemSelected, so a fresh lambda can make two otherwise equal items unequal.
 */
data class ItemData(val item: ISItem, val onItemSelected: (() -> Unit)?) {

    // An image callback is never set: it adds nothing to the hash and always prints as null.
    override fun hashCode(): Int = (item.hashCode() * 31 + (onItemSelected?.hashCode() ?: 0)) * 31

    override fun toString(): String =
        "ItemData(item=$item, onItemSelected=$onItemSelected, onImageSelected=null)"
}
