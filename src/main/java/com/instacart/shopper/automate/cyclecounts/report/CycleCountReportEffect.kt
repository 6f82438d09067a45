/*
 * One-time effects the report screen can emit: an optional error, navigation to a route, or a
 * titled stow-another error message.
 */
package com.instacart.shopper.automate.cyclecounts.report

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CycleCountReportEffect : MviEffect() {
    data class Error(val error: Throwable?): CycleCountReportEffect()
    data class GoTo(val route: Route): CycleCountReportEffect()
    data class StowAnotherError(val title: String, val message: String) : CycleCountReportEffect()
}
