package com.instacart.shopper.picking.bagscan

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

/**
 * Holds the client that evaluates the tote-picking runner copy toggle.
 */
class TotePickingRouletteImpl(
    val client: RouletteClient
) {
    fun isTotePickingRunnerCopyEnabled(): Boolean =
        client.evaluate(FeatureToggle("mp_shopper_enterprise_picking_and_tools_tote_picking_runner_copy"))
}
