/*
 * Declares the one side effect the view model emits: navigation to a route.
 */
package com.instacart.shopper.checkout.self.padding.sms

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class Effect : MviEffect() {
    class NavigateToEffect(val route: Route) : Effect()
}
