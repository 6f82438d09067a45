/*
 * Holds the state of the batch-accept screen in one of two modes, picking or runner, each a data
 * class whose defaults describe the loading phase. Both modes expose an accept-confirmation dialog
 * state through the base class, but only runner mode can set it, since picking always passes null.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.dashboard.DashboardMessageIcon
import com.instacart.shopper.ids.shopper.timer.TimerSpec
import java.util.Date

sealed class BatchAcceptISSState(
    val acceptConfirmationState: ConfirmDialogViewState?
) {
    data class Picking(
        val loading: Boolean = true,
        val warehouseName: String? = null,
        val warehouseLogoUrl: String? = null,
        val numOrderDeliveries: Int = 0,
        val declineBtn: BatchDeclineBtn? = null,
        val secondsLeftToAccept: Int = 4 * 60,
        val rows: List<BatchAcceptISSRow> = listOf(),
        val pauseIcon: DashboardMessageIcon? = null
    ) : BatchAcceptISSState(acceptConfirmationState = null) {
        /**
         * The seconds part of the countdown, left-padded with spaces to two characters: the
         * default 240 gives " 0", and 125 gives " 5".
         */
        val secondsOnlyLabel: String
            get() = (secondsLeftToAccept % 60).toString().padStart(2)
    }

    /**
     * Passes acceptConfirmation up as the base acceptConfirmationState, so both names hold the
     * same value.
     */
    data class Runner(
        val loading: Boolean = true,
        val title: String? = null,
        val orderDetails: String? = null,
        val mainImage: Int? = null,
        val interruptionFooter: String? = null,
        val customerArrivedAt: Date? = null,
        val declineViewState: RunnerDeclineViewState? = null,
        val acceptConfirmation: ConfirmDialogViewState? = null,
        val acceptButtonText: String = "",
        val runnerSecondsSinceArrival: Int? = null,
        val timerState: TimerSpec.TimerState? = null,
        val content: UIContent = UIContent(),
    ) : BatchAcceptISSState(acceptConfirmationState = acceptConfirmation)

}
