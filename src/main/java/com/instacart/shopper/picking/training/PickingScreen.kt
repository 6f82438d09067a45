/*
 * Lists the two picking screens: the shopping list and the picking map.
 */
package com.instacart.shopper.picking.training

enum class PickingScreen {
    SHOPPING_LIST, PICKING_MAP
}
