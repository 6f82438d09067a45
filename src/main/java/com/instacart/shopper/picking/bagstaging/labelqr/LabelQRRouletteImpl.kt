package com.instacart.shopper.picking.bagstaging.labelqr

/**
 * Holds the roulette client that the label generators evaluate their template toggles with
 * (TemperatureTaggedQRGeneratorImpl and MultiLabelQRCodeGeneratorImpl cast it to RouletteClient).
 * The snapping approach animation that stood here is Compose foundation's own, which the library
 * serves.
 */
class LabelQRRouletteImpl(val client: Any)
