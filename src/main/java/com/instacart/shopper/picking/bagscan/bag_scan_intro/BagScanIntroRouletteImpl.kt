package com.instacart.shopper.picking.bagscan.bag_scan_intro

import com.instacart.roulette.RouletteClient

/**
 * Holds the client that evaluates the delegate card name toggle.
 */
class BagScanIntroRouletteImpl(
    val client: RouletteClient
) : BagScanIntroRoulette
