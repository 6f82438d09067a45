/*
 * A callback bound to one help center screen; each call sends the view model a route event for
 * that screen.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

internal class HelpCenterClickAction(
    private val viewModel: BatchListMapVM,
    private val screen: ISHelpCenterScreen
) : () -> Unit {
    override fun invoke() {
        viewModel.processInput(RouteEvent(Route.HelpCenter.Screen(screen)))
    }
}
