/*
 * Sorts stores by ascending warehouse location id; compareValues ranks a null id first.
 */
package com.instacart.shopper.store_busyness

import com.instacart.shopper.store_busyness.data.StoreData

class WarehouseLocationIdComparator : Comparator<StoreData> {
    override fun compare(a: StoreData, b: StoreData): Int {
        return compareValues(a.warehouseLocationId, b.warehouseLocationId)
    }
}
