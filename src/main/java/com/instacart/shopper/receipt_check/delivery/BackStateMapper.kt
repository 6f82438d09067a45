/*
 * Decides what a back press does for a given state: move to the previous applicable step of the
 * delivery, or finish the screen. Moving back records a back-to-previous-step analytics event
 * before the step update is emitted.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.receipt_check.AnalyticsExitReason
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BackStateMapper(
    private val vm: ReceiptCheckVM,
) : Function<ReceiptCheckState, Observable<ReceiptCheckResult>> {
    override fun apply(s: ReceiptCheckState): Observable<ReceiptCheckResult> {
        // While loading, or before any data exists, back leaves the screen and reports no current
        // step.
        if (s.uiState.isLoading || s.data == null) {
            return Observable.just(
                ReceiptCheckResult.Finish(
                    reason = ReceiptCheckResult.Finish.Reason.BACK_TO_PREVIOUS_SCREEN,
                    currentStep = null,
                ),
            )
        }

        val ui = s.uiState
        val applicableSteps = s.data.rpcDelivery?.applicableSteps.orEmpty()
        // indexOf gives -1 when the current step is not in the list, including when the list is
        // empty, and that falls to the finish branch.
        val currentStep = applicableSteps.indexOf(ui.currentStep)

        // Example: with steps [A, B, C] and current step B the index is 1, so the result moves to
        // A; at A the index is 0 and the screen finishes instead.
        return if (currentStep > 0) {
            val navigationIcon = backIcon(null)
            val newStep = applicableSteps.get(currentStep - 1)

            vm.analyticsApi.trackBackOrClose(
                reason = AnalyticsExitReason.BACK_TO_PREVIOUS_STEP,
                deliveryId = vm.deliveryId,
                currentStep = ui.currentStep,
                toStep = newStep,
            )

            Observable.just(ReceiptCheckResult.UpdateStep(newStep, navigationIcon))
        } else {
            Observable.just(
                ReceiptCheckResult.Finish(
                    reason = ReceiptCheckResult.Finish.Reason.BACK_TO_PREVIOUS_SCREEN,
                    currentStep = ui.currentStep,
                ),
            )
        }
    }
}
