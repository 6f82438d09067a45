/*
 * Primary action of the physical-card sheet. It logs a physical-card "accepted" structured event
 * for the batch, then feeds the click back into the view model.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.analytics.structured.StructuredEventReturnsOrientationPolicy

internal class PhysicalCardAcceptedAction(
    private val vm: BatchListSheetVM,
    private val event: BatchListSheetEvent.BatchCardClickEvent,
) : () -> Unit {
    override fun invoke() {
        vm.analytics.analyticsApi.trackEvent(
            StructuredEventReturnsOrientationPolicy(
                event.batchId.value,
                StructuredEventReturnsOrientationPolicy.Name.PHYSICAL_CARD,
                StructuredEventReturnsOrientationPolicy.Action.ACCEPTED,
            ),
        )
        // The click is re-sent with requiresPhysicalCard false and every other field copied, so
        // BatchClickMapper now emits the acceptance effect instead of showing the sheet again.
        vm.processInput(
            BatchListSheetEvent.BatchCardClickEvent(
                virtualBatchId = event.virtualBatchId,
                batchId = event.batchId,
                uuid = event.uuid,
                metadata = event.metadata,
                requiresPhysicalCard = false,
            ),
        )
    }
}
