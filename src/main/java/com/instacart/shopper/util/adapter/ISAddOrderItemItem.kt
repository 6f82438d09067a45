/*
 * Adapter item for the footer row; its data is simply false.
 */
package com.instacart.shopper.util.adapter

class ISAddOrderItemItem : ISBaseAdapterItem() {

    override val data: Any
        get() {
            return false
        }
}
