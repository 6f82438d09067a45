/*
 * Checks whether a warehouse id is one of five fixed ids; 231L gives true, and any id not in the
 * list gives false.
 */
package com.instacart.shopper.checkout.shop2bag

fun Long.warehouseHasDynamicId(): Boolean {
    return this in listOf(231L, 216L, 316L, 282L, 418L)
}
