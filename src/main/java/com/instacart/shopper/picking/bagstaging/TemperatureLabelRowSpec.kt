/*
 * Pairs a temperature-regulated label type with a quantity and its image badge specs.
 */
package com.instacart.shopper.picking.bagstaging

import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

data class TemperatureLabelRowSpec(
    val type: BagLabelQuantity.TemperatureRegulated.Types,
    val quantity: Int,
    val imageBadgeSpecs: List<ImageBadgeSpec>
)
