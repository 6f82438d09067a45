package com.instacart.shopper.ids.shopper.sheet.expanding

/**
 * Told when the collapsed sheet is pulled down, to expand the map behind it.
 */
fun interface PullListener {
    fun onPullToExpandMap()
}
