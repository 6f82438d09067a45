/*
 * Holds one bag-staging location's type, display name, count of labels already assigned to it, and
 * its order items.
 */
package com.instacart.shopper.picking.bag.preparation

import com.instacart.shopper.bag.staging.core.BagStagingLocationType
import com.instacart.shopper.bag.staging.core.BagStagingOrderItem

data class LocationSectionData(
    val locationType: BagStagingLocationType,
    val name: String,
    val assignedLabelCount: Int,
    val orderItems: List<BagStagingOrderItem>,
)
