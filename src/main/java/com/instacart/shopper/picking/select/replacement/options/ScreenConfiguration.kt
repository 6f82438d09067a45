/*
 * Holds screen options, where blocking scans of the original item defaults to off.
 */
package com.instacart.shopper.picking.select.replacement.options

data class ScreenConfiguration(
    val shouldBlockScanningOriginalItem: Boolean = false
)
