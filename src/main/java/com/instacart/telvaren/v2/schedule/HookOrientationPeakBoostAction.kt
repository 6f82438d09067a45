/*
 * No-argument action that starts the activity's bsPresenter for the ID_PEAK_BOOST orientation,
 * passing the activity itself and analytics data built from a fixed placeholder name.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.orientation.OrientationIdentifier

class HookOrientationPeakBoostAction(
    private val activity: ISPickupHoursActivity
) : () -> Unit {

    override fun invoke() {
        this@HookOrientationPeakBoostAction.activity.bsPresenter.start(
            this@HookOrientationPeakBoostAction.activity,
            OrientationIdentifier.ID_PEAK_BOOST,
            ISAnalyticsDataBuilder("--only used for passing---").build()
        )
    }
}
