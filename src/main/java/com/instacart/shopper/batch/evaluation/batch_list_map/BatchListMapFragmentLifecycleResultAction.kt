/*
 * Passes a selfie check result to the dashboard. A completed check continues going online; any
 * other result goes offline and leaves the screen.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.api.lfw.BatchSelectionHost
import com.instacart.shopper.lfw.dashboard.ContinueToGoOnline
import com.instacart.shopper.lfw.dashboard.GoOffline
import com.instacart.shopper.selfie_checks.SelfieCheckLauncher

internal fun BatchListMapFragment.lifecycleResultAction(result: SelfieCheckLauncher.Result) {
    val completed = result == SelfieCheckLauncher.Result.COMPLETED
    lfwDashboard.events.accept (if (completed) ContinueToGoOnline else GoOffline(true))

    if (!completed) {
        // A BatchSelectionHost closes batch selection with false. Any other activity finishes, and
        // a detached fragment does nothing.
        when (val activity = activity) {
            is BatchSelectionHost -> activity.closeBatchSelection(false)
            else -> activity?.finish()
        }
    }
}
