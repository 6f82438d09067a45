/*
 * Passes the route carried by Event.Navigate through unchanged as a Navigate result.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

object NavigateMapper : Function<Event, Result> {
    override fun apply(t: Event): Result {
        t as Event.Navigate
        return Result.Navigate(
            route = t.route
        )
    }
}
