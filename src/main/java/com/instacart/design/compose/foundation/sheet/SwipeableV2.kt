package com.instacart.design.compose.foundation.sheet

/**
 * Returns the key of the anchor nearest to [offset] in the search direction; anchors behind
 * [offset] are skipped unless no anchor lies ahead.
 */
private fun <T> closestAnchor(
    searchUpwards: Boolean,
    offset: Float,
    anchors: Map<T, Float>
): T {
    require(anchors.isNotEmpty()) { "The anchors were empty when trying to find the closest anchor" }
    return anchors.minBy { (_, anchor) ->
        val delta = if (searchUpwards) anchor - offset else offset - anchor
        // An anchor behind never beats one ahead. If all lie behind, minBy returns the first in
        // map order.
        if (delta < 0) Float.POSITIVE_INFINITY else delta
    }.key
}
