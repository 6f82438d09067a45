/*
 * Pairs a warehouse location id with its Location in a BatchListMapEffect data class.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location

data class FocusOnStoreEffect(
    val warehouseLocationId: Long,
    val warehouseLocation: Location
) : BatchListMapEffect()
