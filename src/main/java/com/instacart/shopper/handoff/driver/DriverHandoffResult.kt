/*
 * Outcomes of handoff events. LoadResult carries the timer, the content entries and the batch id.
 * The rest signal a restage click, a driver call for a delivery, or showing and hiding a
 * confirmation sheet.
 */
package com.instacart.shopper.handoff.driver

import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.shopper.timer.TimerSpec
import com.instacart.shopper.mvi.MviResult

sealed class DriverHandoffResult : MviResult() {
    /**
     * A null timerSpec is allowed, which matches the nullable timer in DriverHandoffState.
     */
    data class LoadResult(
        val timerSpec: TimerSpec?,
        val driverHandoffContent: List<DriverHandoffContent>,
        val batchId: Long
    ) : DriverHandoffResult()

    class RestageBagsClickResult : DriverHandoffResult()

    data class CallDriverResult(val delivery: ISOrderDelivery) : DriverHandoffResult()

    /**
     * Carries the fully built sheet, so showing it needs no further lookup.
     */
    data class CantFindDriverClickResult(
        val confirmationSheet: StandardSheet.ConfirmationSheet
    ) : DriverHandoffResult()

    class HideConfirmationSheetResult : DriverHandoffResult()
}
