/*
 * Wraps a list of locations as a BatchListMapResult data class with value equality.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location

data class EmptyStateStoresLocationsUpdatedResult(
    val locations: List<Location>
) : BatchListMapResult()
