/*
 * Declares the results the batch-accept screen's MVI pipeline emits for reduction into view state.
 * They cover a loading marker, separate screen-load payloads for picking and runner batches, and
 * countdown timer values. They also cover title and pause-icon updates, errors, and lists of
 * effects.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.dashboard.DashboardMessageIcon
import com.instacart.shopper.ids.shopper.timer.TimerSpec
import com.instacart.shopper.mvi.MviResult
import java.util.ArrayList
import java.util.Date

sealed class BatchAcceptISSResult : MviResult() {
    class Loading : BatchAcceptISSResult()
    /**
     * Picking layout: store name and logo, delivery count, an optional decline button and the rows
     * to list.
     */
    data class ScreenLoadPicking(
        val warehouseName: String?,
        val warehouseLogoUrl: String?,
        val numOrderDeliveries: Int,
        val declineBtn: BatchDeclineBtn?,
        val rows: ArrayList<BatchAcceptISSRow>
    ) : BatchAcceptISSResult()

    /**
     * Runner layout. Nullable fields are parts of the screen that may be absent, while title and
     * acceptButtonText are always present.
     */
    data class ScreenLoadRunner(
        val title: String,
        val orderDetails: String?,
        val mainImage: Int?,
        val interruptionFooter: String?,
        val customerArrivedAt: Date?,
        val declineViewState: RunnerDeclineViewState?,
        val acceptConfirmation: ConfirmDialogViewState?,
        val acceptButtonText: String
    ) : BatchAcceptISSResult()

    /**
     * runnerSecondsSinceArrival and timerState may be null, so a value can carry only the accept
     * countdown.
     */
    data class AcceptCountdownTimer(
        val secondsLeftToAccept: Int,
        val runnerSecondsSinceArrival: Int?,
        val timerState: TimerSpec.TimerState?,
    ) : BatchAcceptISSResult()

    data class TakeBreakIcon(val pauseIcon: DashboardMessageIcon?) : BatchAcceptISSResult()

    data class Error(val throwable: Throwable) : BatchAcceptISSResult()

    data class UpdateTitle(val title: String?) : BatchAcceptISSResult()

    /**
     * Carries several effects in a single result. An empty list carries none.
     */
    data class Effects(val effects: List<BatchAcceptISSEffect>) : BatchAcceptISSResult()
}
