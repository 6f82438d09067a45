package com.instacart.shopper.store_status.issues

import com.instacart.shopper.picking.bagscan.missing_bags.Event
import com.instacart.shopper.picking.bagscan.missing_bags.ReportMissingBagsVM

import io.reactivex.rxjava3.functions.Consumer

class ReportMissingBagsEventConsumer(
    private val viewModel: ReportMissingBagsVM,
) : Consumer<Any> {
    override fun accept(event: Any) {
        // The cast throws if the event is not an Event.
        viewModel.processInput(event as Event)
    }
}
