/*
 * Callback taking an ISDriver that, for drivers with isApplicableForVariableWages set, passes
 * ID_PEAK_BOOST, the activity's mUiDisposables and a new HookOrientationPeakBoostAction to the
 * activity's orientationCompletedRepoApi.ifOrientationNotComplete.
 */
package com.instacart.telvaren.v2.schedule

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.orientation.OrientationIdentifier

class HookOrientationDriverHandler(
    private val activity: ISPickupHoursActivity
) : (ISDriver) -> Unit {

    override fun invoke(driver: ISDriver) {
        // Drivers not applicable for variable wages cause no call at all.
        if (driver.isApplicableForVariableWages) {
            this@HookOrientationDriverHandler.activity.orientationCompletedRepoApi.ifOrientationNotComplete(
                OrientationIdentifier.ID_PEAK_BOOST,
                this@HookOrientationDriverHandler.activity.mUiDisposables,
                HookOrientationPeakBoostAction(this@HookOrientationDriverHandler.activity)
            )
        }
    }
}
