/*
 * Turns each receipt check result into zero or one one-shot effect for the screen, for use as a
 * flatMap function. Finish results first report the exit reason to analytics and then emit a
 * finish effect. Retry results ask the view model to build a camera start effect. Results that
 * only feed state yield nothing.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.receipt_check.AnalyticsExitReason
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ResultsToEffectsMapper(
    private val vm: ReceiptCheckVM
): Function<ReceiptCheckResult, ObservableSource<ReceiptCheckEffect>> {
    override fun apply(it: ReceiptCheckResult): ObservableSource<ReceiptCheckEffect> {
        // The when covers every result subtype as an expression, so a new subtype will not compile
        // until it is placed in one of these branches.
        return when (it) {
            is ReceiptCheckResult.Effect -> {
                Observable.just(it.effect)
            }

            is ReceiptCheckResult.Finish -> {
                // This is exhaustive over the finish reasons. Each maps to the analytics reason of
                // the same name, except RECEIPT_SYNC_IS_COMPLETE, which is reported as
                // DONE_WITH_RECEIPTS.
                val exitReason = when (it.reason) {
                    ReceiptCheckResult.Finish.Reason.NO_CAMERA_PHOTO_RESULTS ->
                        AnalyticsExitReason.NO_CAMERA_PHOTO_RESULTS

                    ReceiptCheckResult.Finish.Reason.RECEIPT_SYNC_IS_COMPLETE ->
                        AnalyticsExitReason.DONE_WITH_RECEIPTS

                    ReceiptCheckResult.Finish.Reason.OCR_FAILURE ->
                        AnalyticsExitReason.OCR_FAILURE

                    ReceiptCheckResult.Finish.Reason.OCR_IS_CLOSED_OR_NOT_READY ->
                        AnalyticsExitReason.OCR_IS_CLOSED_OR_NOT_READY

                    ReceiptCheckResult.Finish.Reason.BACK_TO_PREVIOUS_SCREEN ->
                        AnalyticsExitReason.BACK_TO_PREVIOUS_SCREEN
                }

                // Tracking runs as soon as apply is called, before the returned observable is
                // subscribed, and passes null as the last argument.
                vm.analyticsApi.trackBackOrClose(
                    exitReason,
                    vm.deliveryId,
                    it.currentStep,
                    null
                )

                Observable.just(ReceiptCheckEffect.Finish())
            }

            is ReceiptCheckResult.RetryPhoto -> {
                val effect = vm.startCameraEffect(
                    isMultiBatch = it.isMultiBatch,
                    batchRank = it.deliveryBatchRank,
                    receiptCamera = it.receiptCamera,
                    receiptCheckCameraConfig = it.cameraConfig
                )
                Observable.just(effect)
            }

            // State calculations not for effects
            is ReceiptCheckResult.Loading,
            is ReceiptCheckResult.OcrValidationError,
            is ReceiptCheckResult.OcrValidationSuccess,
            is ReceiptCheckResult.ScreenLoad,
            is ReceiptCheckResult.UpdateBagCount,
            is ReceiptCheckResult.UpdatePhotos,
            is ReceiptCheckResult.UpdateReceiptId,
            is ReceiptCheckResult.UpdateStep -> {
                // An empty source means flatMap emits no effect for these results.
                Observable.empty()
            }
        }
    }
}
