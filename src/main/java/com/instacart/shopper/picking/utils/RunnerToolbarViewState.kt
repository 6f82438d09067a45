/*
 * Toolbar state: a title with its own visibility flag, plus the timer's state.
 */
package com.instacart.shopper.picking.utils

data class RunnerToolbarViewState(
    val isTitleVisible: Boolean,
    val title: String?,
    val timer: RunnerCustomerTimerViewState
)
