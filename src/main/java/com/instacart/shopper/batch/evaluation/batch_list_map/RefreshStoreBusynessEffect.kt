package com.instacart.shopper.batch.evaluation.batch_list_map

import java.util.ArrayList

/**
 * The star projection accepts any element type, and nothing here checks it. Equality compares the
 * list contents.
 */
data class RefreshStoreBusynessEffect(val warehouses: ArrayList<*>): BatchListMapEffect()
