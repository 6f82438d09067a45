/*
 * One-shot effects the activity acts on: navigate to a route, show an error, or finish. Equality
 * goes by class only where a subclass does not generate its own, so every two Back instances are
 * equal.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import com.instacart.shopper.navigation.Route

sealed class WeeklyAdjustmentEffect {
    data class Navigate(val route: Route) : WeeklyAdjustmentEffect()
    class Back : WeeklyAdjustmentEffect()
    data class Error(val throwable: Throwable?) : WeeklyAdjustmentEffect()

    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
