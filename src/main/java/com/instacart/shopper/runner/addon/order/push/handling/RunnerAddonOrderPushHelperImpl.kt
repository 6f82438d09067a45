package com.instacart.shopper.runner.addon.order.push.handling

import com.instacart.rx.CacheRelay

/**
 * Helper to contain the event that consumer module can consume to know when to display
 * the addon order accept/reject bottom sheet.
 */
internal class RunnerAddonOrderPushHelperImpl : MutableRunnerAddonOrderPushHelper {

    /**
     * A single relay backs both the public stream and postEvent.
     */
    private val eventsRelay: CacheRelay<ShowSheetEvent> = CacheRelay()

    override val notifications: CacheRelay<ShowSheetEvent> = eventsRelay

    override fun postEvent(event: ShowSheetEvent) {
        eventsRelay.accept(event)
    }
}
