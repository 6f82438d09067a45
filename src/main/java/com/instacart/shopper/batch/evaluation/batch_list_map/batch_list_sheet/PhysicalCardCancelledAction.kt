/*
 * Close action of the physical-card sheet: it records a physical-card "cancelled" structured event
 * for the clicked batch and dispatches no further input to the view model.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.analytics.structured.StructuredEventReturnsOrientationPolicy

internal class PhysicalCardCancelledAction(
    private val vm: BatchListSheetVM,
    private val event: BatchListSheetEvent.BatchCardClickEvent,
) : () -> Unit {
    override fun invoke() {
        vm.analytics.analyticsApi.trackEvent(
            StructuredEventReturnsOrientationPolicy(
                event.batchId.value,
                StructuredEventReturnsOrientationPolicy.Name.PHYSICAL_CARD,
                StructuredEventReturnsOrientationPolicy.Action.CANCELLED,
            ),
        )
    }
}
