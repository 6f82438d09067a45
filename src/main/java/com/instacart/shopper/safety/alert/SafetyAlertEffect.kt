/*
 * One-off effects of the safety alert screen: launching a route, closing the screen, or showing a
 * message whose dismissal carries a CloseScreen event.
 */
package com.instacart.shopper.safety.alert

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class SafetyAlertEffect: MviEffect() {

    data class RouteLaunch(val route: Route) : SafetyAlertEffect()

    class ScreenClose : SafetyAlertEffect()

    data class ShowAlert(
        val message: String?,
        val dismissEvent: SafetyAlertEvent.CloseScreen
    ) : SafetyAlertEffect()
}
