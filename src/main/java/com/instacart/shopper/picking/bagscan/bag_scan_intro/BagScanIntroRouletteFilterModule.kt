package com.instacart.shopper.picking.bagscan.bag_scan_intro

/**
 * Declares no members, so every instance carries no state.
 */
class BagScanIntroRouletteFilterModule
