package com.instacart.shopper.picking.bagscan.bag_scan_intro

/**
 * The toggles that the bag scan intro cards read; BagScanIntroRouletteImpl evaluates them.
 */
interface BagScanIntroRoulette
