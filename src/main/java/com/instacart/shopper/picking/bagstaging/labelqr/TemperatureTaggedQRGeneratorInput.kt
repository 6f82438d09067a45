/*
 * Holds per-temperature bag counts, each defaulting to zero when omitted.
 */
package com.instacart.shopper.picking.bagstaging.labelqr

data class TemperatureTaggedQRGeneratorInput(
    val shelfQuantity: Int = 0,
    val fridgeQuantity: Int = 0,
    val freezerQuantity: Int = 0,
    val hotBoxQuantity: Int = 0,
)
