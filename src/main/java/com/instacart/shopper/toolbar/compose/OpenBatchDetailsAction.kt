/*
 * Builds a click callback that creates a batch details route from the captured batch id, support
 * type and menu launch source. It then sends the route to the view model as a HandleRoute event.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.shopper.batch.details.navigation.BatchDetailsRoute
import com.instacart.shopper.navigation.helper.BatchSupportType

internal class OpenBatchDetailsAction(
    private val viewModel: TopNavComposeVMImpl,
    private val batchId: Long,
    private val batchSupportType: BatchSupportType,
    private val launchSource: MenuLaunchSource
) : () -> Unit {
    override fun invoke() {
        val intent = BatchDetailsRoute(
            batchId,
            batchSupportType,
            when (launchSource) {
                // The menu launch source maps one to one onto the route's own launch source; the
                // when has no else branch, so a new MenuLaunchSource value fails to compile here.
                MenuLaunchSource.HTS -> BatchDetailsRoute.LaunchSource.HTS
                MenuLaunchSource.OTHER -> BatchDetailsRoute.LaunchSource.OTHER
            }
        )
        viewModel.processInput(TopNavEvent.HandleRoute(route = intent))
    }
}
