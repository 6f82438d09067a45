package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.progress.tracker.Configuration

/**
 * Handler to be passed to the progress tracker composables to handle deeplink cta click
 */
internal class ProgressTrackerDeepLinkHandler(private val vm: BatchListMapVM) :
    (Configuration.Tracker) -> Unit {
    /**
     * Forwards the tracker card's CTA deeplink to the vm as a route event.
     */
    override fun invoke(tracker: Configuration.Tracker) {
        vm.processInput(
            RouteEvent(
                Route.DeepLink(tracker.card.cta.deeplink)
            )
        )
    }
}
