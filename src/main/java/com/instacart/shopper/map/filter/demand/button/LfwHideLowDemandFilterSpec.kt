/*
 * Holds the filter state and callbacks that drive the low-demand filter button.
 */
package com.instacart.shopper.map.filter.demand.button

data class LfwHideLowDemandFilterSpec(
    val hideLowDemandStore: Boolean,
    val withOrientation: Boolean,
    val onClickAction: (Boolean) -> Unit,
    val onOrientationClickAction: (() -> Unit)?,
)
