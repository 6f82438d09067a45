/*
 * Acts as the flatMap step that turns an emitted Long into one tracked multi-scan quantify event,
 * then yields a Completable that finishes at once. The Long is recorded as the quantity. The ids,
 * flow name and both weights are read from the use case's fields at the moment apply runs, so
 * later changes to those values reach later events.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.analytics.structured.StructuredEventCorePickingMultiScanQuantifyTrack
import com.instacart.shopper.analytics.structured.StructuredMultiScanQuantifyAction
import com.instacart.shopper.analytics.structured.StructuredPickingValidationIssue

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

class MultiScanQuantifyEventMapper(
    private val impl: MultiScanWeightInputAnalyticsUseCaseImpl,
    private val action: StructuredMultiScanQuantifyAction,
    private val validationIssues: List<StructuredPickingValidationIssue>,
    private val isCtaEnabled: Boolean
) : Function<Long, CompletableSource> {

    override fun apply(quantity: Long): CompletableSource {

        impl.analyticsApi.trackEvent(
            StructuredEventCorePickingMultiScanQuantifyTrack(
                impl.batchId,
                impl.orderDeliveryId,
                impl.shopperOrderItemId,
                quantity,
                impl.cachedEventName,
                action,
                impl.cachedWeightInput,
                impl.cachedAutofilledWeight,
                validationIssues,
                isCtaEnabled
            )
        )

        // Nothing else has to run after tracking, so the downstream completes straight away.
        return CompletableEmpty.INSTANCE
    }
}
