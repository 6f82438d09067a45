/*
 * Pairs a content row describing a vehicle with a network image that may be null.
 */
package com.instacart.shopper.runner.order.handoff

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

data class VehicleSpec(
    val vehicleDetails: ContentRowSpec,
    val vehicleImage: NetworkImage?,
)
