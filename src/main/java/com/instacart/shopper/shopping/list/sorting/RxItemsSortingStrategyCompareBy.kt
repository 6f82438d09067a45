/*
 * Compares items by itemProductCode with compareValues, where a null code sorts before any
 * non-null one.
 */
package com.instacart.shopper.shopping.list.sorting

import com.instacart.shopper.data.orderitem.ISOrderItem

class RxItemsSortingStrategyCompareBy : Comparator<ISOrderItem> {
    override fun compare(a: ISOrderItem, b: ISOrderItem): Int {
        return compareValues(a.itemProductCode(), b.itemProductCode())
    }
}
