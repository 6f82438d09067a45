/*
 * Immutable state for a toolbar timer: visibility, optional text and optional timer state.
 */
package com.instacart.shopper.picking.utils

import com.instacart.design.organisms.TopNavigationLayout

data class RunnerCustomerTimerViewState(
    val isVisible: Boolean,
    val text: String?,
    val timerState: TopNavigationLayout.TimerState?
)
