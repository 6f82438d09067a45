/*
 * Inputs to the view model's processInput. The activity sends LoadScreenEvent on create, and the
 * scaffold receives processInput to send the others. AlertSpecEvent accepts null.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.navigation.Route

sealed class HeavyPayPolicyEvent : MviEvent() {
    class LoadScreenEvent : HeavyPayPolicyEvent()
    data class AlertSpecEvent(val alertSpec: AlertSpec?) : HeavyPayPolicyEvent()
    class CloseScreenEvent : HeavyPayPolicyEvent()
    data class RouteEvent(val route: Route.DeepLink) : HeavyPayPolicyEvent()
}
