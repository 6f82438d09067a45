/*
 * Builds a BatchAcceptanceLifecycleObserver from its arguments and logs an error first when no
 * sheet control is given. The observer is still built in that case and then skips every sheet
 * call.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import com.instacart.shopper.batch.acceptance.sheet.BatchAcceptanceSheetControl
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_evaluationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

object BatchAcceptanceSupportFactory {
    fun create(
        activity: FragmentActivity,
        lifecycle: Lifecycle,
        viewModelStoreOwner: ViewModelStoreOwner,
        containerView: BatchAcceptanceSheetControl?,
        batchAcceptanceHost: BatchAcceptanceHost,
        analyticsBaseName: String,
    ) : BatchAcceptanceLifecycleObserver{

        // A null sheet is reported but not rejected.
        if(containerView == null){
            val team: Team? = Codeowner_sharedshopper_batch_evaluationimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                // The code owner's logger is used when a team is set; the !! throws if the map has
                // no logger for that team.
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.e("Batch acceptance sheet is null")
        }

        return BatchAcceptanceLifecycleObserver(
            activity = activity,
            lifecycle = lifecycle,
            viewModelStoreOwner = viewModelStoreOwner,
            containerView = containerView,
            batchAcceptanceHost = batchAcceptanceHost,
            analyticsBaseName = analyticsBaseName
        )
    }
}
