/*
 * Tells whether the item-add flow adds a new item or a replacement.
 */
package com.instacart.shopper.picking.item.add

enum class ItemAddFlowType {
    ADD, REPLACEMENT
}
