/*
 * Orders order items by product code, casting each element to ISOrderItem.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.data.orderitem.ISOrderItem
import java.util.Comparator

class ISOrderDeliveryRxOrderItemsComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // A non-ISOrderItem element throws ClassCastException; compareValues sorts null codes
        // first.
        return compareValues((a as ISOrderItem).itemProductCode(), (b as ISOrderItem).itemProductCode())
    }
}
