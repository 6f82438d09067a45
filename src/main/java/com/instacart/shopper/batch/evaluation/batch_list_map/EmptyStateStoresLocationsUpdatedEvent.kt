/*
 * Carries a nullable session UUID and a list of warehouse locations as a BatchListMapEvent.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location
import java.util.UUID

data class EmptyStateStoresLocationsUpdatedEvent(
    val sessionId: UUID?,
    val warehouses: List<Location>
) : BatchListMapEvent()
