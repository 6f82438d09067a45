/*
 * Sends the add another photo analytics event, with the batch and delivery ids, when the state
 * being acted on is at the PHOTOS step. Other steps send nothing.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.receipt_check.ReceiptCheckStep
import io.reactivex.rxjava3.functions.Consumer

internal class SecondaryButtonAnalyticsConsumer(
    private val vm: ReceiptCheckVM
): Consumer<ReceiptCheckState> {
    override fun accept(state: ReceiptCheckState) {
        if (state.uiState.currentStep == ReceiptCheckStep.PHOTOS) {
            val analytics = vm.analyticsApi
            val properties = mapOf(
                "batch_id" to analytics.batchId.value,
                "delivery_id" to vm.deliveryId,
            )
            analytics.analyticsApi.track(AnalyticsEvent("receipt_check.add_another_photo", null, properties))
        }
    }
}
