package com.instacart.shopper.automate.picking.item.ui

/**
 * @property total -- the total number of items to scan for a pickable
 * @property unitsScanned -- the number of items that have already been scanned for a pickable
 */
data class ScanProgressIndicatorSpec(
    val total: Int,
    val unitsScanned: Int,
)
