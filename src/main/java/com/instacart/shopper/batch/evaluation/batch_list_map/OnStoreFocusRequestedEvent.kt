/*
 * Carries the same warehouse id and Location pair as FocusOnStoreEffect, but as an event.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location

data class OnStoreFocusRequestedEvent(val warehouseLocationId: Long, val warehouseLocation: Location) : BatchListMapEvent()
