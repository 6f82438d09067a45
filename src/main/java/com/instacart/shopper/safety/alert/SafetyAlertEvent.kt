/*
 * Inputs to the safety alert screen: loading its data, following a link or an action to a route,
 * and closing the screen.
 */
package com.instacart.shopper.safety.alert

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class SafetyAlertEvent: MviEvent() {

    class LoadData : SafetyAlertEvent()

    data class ClickLink(val route: Route) : SafetyAlertEvent()

    class CloseScreen : SafetyAlertEvent()

    data class ClickAction(
        val route: Route
    ) : SafetyAlertEvent()
}
