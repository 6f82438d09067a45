/*
 * Holds each tab's pixel position plus the row height; Empty means no tabs, zero height.
 */
package com.instacart.design.compose.molecules

data class TabMeasurements(
    val positions: List<TabPosition>,
    val heightPx: Int
) {
    companion object {
        val Empty = TabMeasurements(
            positions = emptyList(),
            heightPx = 0
        )
    }
}
