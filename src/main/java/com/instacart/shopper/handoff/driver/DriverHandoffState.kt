/*
 * Screen state for driver handoff: an optional timer, ordered content entries and an optional
 * confirmation sheet, all empty by default.
 */
package com.instacart.shopper.handoff.driver

import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet
import com.instacart.shopper.ids.shopper.timer.TimerSpec

data class DriverHandoffState(
    val timerSpec: TimerSpec? = null,
    val content: List<DriverHandoffContent> = emptyList(),
    val confirmationSheet: StandardSheet.ConfirmationSheet? = null
)
