/*
 * A no-argument callback that sends a route event for the conversations screen to the view model
 * on each call.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.Route

internal class ConversationsRouteAction(
    private val viewModel: BatchListMapVM
) : () -> Unit {
    override fun invoke() {
        viewModel.processInput(RouteEvent(Route.Communication.Conversations()))
    }
}
