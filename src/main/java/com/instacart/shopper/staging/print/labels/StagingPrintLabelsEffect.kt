/*
 * Declares the one-off effects the staging print labels screen can emit: finish with a result
 * code, navigate then finish, or back navigation with a transition direction.
 */
package com.instacart.shopper.staging.print.labels

import android.app.Activity
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class StagingPrintLabelsEffect : MviEffect() {
    /**
     * When no result code is given, this defaults to a cancelled result.
     */
    data class FinishActivity(val resultCode: Int = Activity.RESULT_CANCELED) : StagingPrintLabelsEffect()
    data class NavigateAndFinish(val route: Route) : StagingPrintLabelsEffect()

    data class BackendDrivenBackNavigation(val route: Route, val transition: Direction)
        : StagingPrintLabelsEffect()
}
