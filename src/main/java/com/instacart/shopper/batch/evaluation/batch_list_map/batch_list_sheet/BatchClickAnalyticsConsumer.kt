/*
 * Side-effect consumer for batch card clicks. It records a physical-card "appeared" structured
 * event keyed by the batch id, but only when the clicked batch requires a physical card; other
 * clicks produce no event.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.analytics.structured.StructuredEventReturnsOrientationPolicy
import io.reactivex.rxjava3.functions.Consumer

internal class BatchClickAnalyticsConsumer(private val vm: BatchListSheetVM) : Consumer<Any> {

    override fun accept(event: Any) {
        event as BatchListSheetEvent.BatchCardClickEvent
        if (event.requiresPhysicalCard) {
            vm.analytics.analyticsApi.trackEvent(
                StructuredEventReturnsOrientationPolicy(
                    event.batchId.value,
                    StructuredEventReturnsOrientationPolicy.Name.PHYSICAL_CARD,
                    StructuredEventReturnsOrientationPolicy.Action.APPEARED,
                ),
            )
        }
    }
}
