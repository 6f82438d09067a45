/*
 * Side effect for a next tap: it logs the current step at debug level, then tracks a step
 * state-change analytics event with the delivery id and the full UI state.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_checkimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

class NextLogConsumer(
    private val vm: ReceiptCheckVM,
) : Consumer<ReceiptCheckState> {
    override fun accept(state: ReceiptCheckState) {
        val team: Team? = Codeowner_sharedshopper_receipt_checkimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        // The state is only read here; nothing is emitted or changed, so the caller's stream
        // passes the state on as it was.
        logger.d("receipt check next tapped, current step ${state.uiState.currentStep}")
        vm.analyticsApi.trackCompleteStepStateChange(vm.deliveryId, state.uiState)
    }
}
