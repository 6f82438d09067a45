/*
 * Builds a click callback that sends a HandleRoute event for the home route, handled like any
 * other route event.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.navigation.Route

internal class OpenHomeAction(private val viewModel: TopNavComposeVMImpl) : () -> Unit {
    override fun invoke() {
        val intent = Route.Home()
        viewModel.processInput(TopNavEvent.HandleRoute(route = intent))
    }
}
