package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.store_busyness.data.StoreData
import java.util.ArrayList

/**
 * Equality compares the list contents.
 */
data class RefreshStoreBusynessEffect(val warehouses: ArrayList<StoreData>): BatchListMapEffect()
