package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check.SelfieCheckStatusEvent

/**
 * Sends a selfie check status event to the selfie check view, if present.
 */
internal class BatchListSheetGoOnlineStatusAction(private val sheetView: BatchListSheetView) : () -> Unit {
    override fun invoke() {
        // Does nothing when no selfie check view is present; the event carries that view's own
        // trackingEventName.
        sheetView.selfieCheckView?.run {
            events.accept(SelfieCheckStatusEvent(trackingEventName = trackingEventName))
        }
    }
}
