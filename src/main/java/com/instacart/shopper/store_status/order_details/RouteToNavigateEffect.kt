/*
 * Wraps a route from the workflow state machine as a NavigateEffect for the manual handoff branch
 * of the effects mapper.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.navigation.Route

import io.reactivex.rxjava3.functions.Function

object RouteToNavigateEffect : Function<Route, OrderDetailsEffect> {
    override fun apply(t: Route): OrderDetailsEffect {
        return OrderDetailsEffect.NavigateEffect(t)
    }
}
