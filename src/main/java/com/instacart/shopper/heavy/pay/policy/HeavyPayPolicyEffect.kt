/*
 * One-shot effects handled by the activity: a route is opened through the intent provider, and
 * closing finishes the activity.
 */
package com.instacart.shopper.heavy.pay.policy

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class HeavyPayPolicyEffect : MviEffect() {
    data class RouteEffect(val route: Route.DeepLink) : HeavyPayPolicyEffect()
    class CloseScreenEffect : HeavyPayPolicyEffect()
}
