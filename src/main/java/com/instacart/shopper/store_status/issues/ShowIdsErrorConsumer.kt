package com.instacart.shopper.store_status.issues

import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.picking.bagscan.missing_bags.ReportMissingBagsActivity

import io.reactivex.rxjava3.functions.Consumer

class ShowIdsErrorConsumer(
    private val activity: ReportMissingBagsActivity,
) : Consumer<Any> {
    override fun accept(event: Any) {
        // The cast throws if the event is not a Throwable.
        activity.showIDSError(event as Throwable)
    }
}
