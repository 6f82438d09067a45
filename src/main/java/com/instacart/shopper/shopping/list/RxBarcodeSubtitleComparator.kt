/*
 * Sorts order items by their product codes using Kotlin's compareValues, which ranks a null code
 * before any non-null code.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.orderitem.ISOrderItem

class RxBarcodeSubtitleComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        val aBarcodeString = (a as ISOrderItem).itemProductCode()
        val bBarcodeString = (b as ISOrderItem).itemProductCode()
        return compareValues(aBarcodeString, bBarcodeString)
    }
}
