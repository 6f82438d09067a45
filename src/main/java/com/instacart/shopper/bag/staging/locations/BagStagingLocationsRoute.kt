/*
 * Builds navigation to the bag staging locations screen, with batch and delivery ids as query
 * parameters and the location type and prior entries in a Bundle.
 */
package com.instacart.shopper.bag.staging.locations

import android.os.Bundle
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation.BagLocationType
import com.instacart.shopper.navigation.Route

data class BagStagingLocationsRoute(
  val batchId: Long,
  val deliveryId: Long,
  val locationType: BagLocationType,
  val existingEntries: ArrayList<BagLocationEntry>
) : Route(
  queryParams = listOf("batch_id" to batchId.toString(), "order_delivery_id" to deliveryId.toString()),
  path = "picking/bag_staging_locations",
  bundle = Bundle().apply {
    putParcelable("location_type", locationType)
    /**
     * Bundle.putParcelableArrayList takes an ArrayList, which is why existingEntries is typed that
     * way.
     */
    putParcelableArrayList("existing_entries", existingEntries)
  },
)
