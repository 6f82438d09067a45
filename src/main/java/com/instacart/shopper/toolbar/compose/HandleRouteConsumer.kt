/*
 * Launches a route by turning it into an intent with the view model's intent provider and starting
 * it from the view model's activity reference.
 */
package com.instacart.shopper.toolbar.compose

import androidx.activity.ComponentActivity
import io.reactivex.rxjava3.functions.Consumer

internal class HandleRouteConsumer(private val viewModel: TopNavComposeVMImpl) : Consumer<TopNavEvent.HandleRoute> {

    override fun accept(t: TopNavEvent.HandleRoute) {
        val launchActivity: ComponentActivity? = viewModel.context.get()
        // If no activity is available, the route is dropped silently.
        if (launchActivity == null) {
            return
        }
        launchActivity.startActivity(viewModel.intentProvider.intentFor(t.route))
    }
}
