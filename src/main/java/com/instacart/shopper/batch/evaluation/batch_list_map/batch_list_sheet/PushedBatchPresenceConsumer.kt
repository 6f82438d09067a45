/*
 * Reports the outcome of a pushed-batch presence check for one push event. When the pushed uuid is
 * in the present list, it logs "pushed_batch_present". Otherwise it writes a warning through a
 * team or default logger and logs "pushed_batch_missing". Both analytics actions carry the pushed
 * uuid and the full present list, so the two cases can be compared.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.batch.acceptance.analytics.trackAction
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.functions.Consumer

internal class PushedBatchPresenceConsumer(
    private val vm: BatchListSheetVM,
    private val event: BatchListSheetEvent.BatchPushEvent,
) : Consumer<Any> {

    override fun accept(data: Any) {
        data as BatchListSheetVM.BatchPresenceData
        if (data.pushedBatchPresent) {
            val analytics = vm.analytics
            analytics.analyticsApi.trackAction(
                analytics.eventName,
                "pushed_batch_present",
                mapOf(
                    EventProperty("pushed_batch_uuid") to event.pushedBatchUuid,
                    EventProperty("present_batch_uuids") to data.presentBatchesUuids,
                ),
            )
        } else {
            // Use the owning team's logger when one is registered, otherwise the default one
            val team = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
            // A non-null team must have an entry in teamTimberLoggers, or the non-null assertion
            // throws here.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // The warning carries the whole present list; for example, pushed "b" with present [a,
            // c].
            logger.w(
                "Pushed batch with uuid: ${event.pushedBatchUuid} was " +
                    "missing from the list of present batches: ${data.presentBatchesUuids}",
            )
            val analytics = vm.analytics
            analytics.analyticsApi.trackAction(
                analytics.eventName,
                "pushed_batch_missing",
                mapOf(
                    EventProperty("pushed_batch_uuid") to event.pushedBatchUuid,
                    EventProperty("present_batch_uuids") to data.presentBatchesUuids,
                ),
            )
        }
    }
}
