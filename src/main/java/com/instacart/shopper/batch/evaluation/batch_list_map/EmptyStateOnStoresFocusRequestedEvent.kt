/*
 * A BatchListMapEvent that carries a session UUID and a list of warehouse locations.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location
import java.util.UUID

data class EmptyStateOnStoresFocusRequestedEvent(val sessionId: UUID, val warehouses: List<Location>) : BatchListMapEvent()
