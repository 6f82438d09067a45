/*
 * Callback that takes a Boolean and does nothing when it is true. When it is false, it tracks a
 * bag-restage analytics event for the batch and opens the bag staging restage screen. Any
 * exception from tracking or navigation is logged through the team logger rather than thrown.
 */
package com.instacart.shopper.handoff.customer

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.log.Codeowner_sharedshopper_handoffimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.BagStagingRestageRoute

internal class ISPSHandoffListActivityNoCustomerClicked2(private val activity: ISPSHandoffListActivity, private val batchId: Long) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (!it) {
            try {
                // Tracking runs before startActivity, so the event is recorded even if navigation
                // then fails, while a failure in tracking skips navigation.
                activity.analyticsApi.track(
                    AnalyticsEvent(
                        "runner.find_customer.bags_restage_initiated",
                        null,
                        mapOf("batch_id" to batchId.toString())
                    )
                )
                activity.startActivity(activity.intentProvider.intentFor(BagStagingRestageRoute(batchId)))
            } catch (e: Exception) {
                val team = Codeowner_sharedshopper_handoffimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e(e)
            }
        }
    }
}
