/*
 * Turns a clickable batch tag into a no-argument callback: each invocation sends the event sink a
 * RouteEvent for a deep link built from the tag's deeplink.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchTagData
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.RouteEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEvent
import com.instacart.shopper.navigation.Route

internal class ClickableDeepLinkAction(
    private val events: (ViewEvent) -> Unit,
    private val clickable: BatchTagData.Clickable
) : () -> Unit {
    override fun invoke() {
        events(RouteEvent(Route.DeepLink(clickable.deeplink)))
    }
}
