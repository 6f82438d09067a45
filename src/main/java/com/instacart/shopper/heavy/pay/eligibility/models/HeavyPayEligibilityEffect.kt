/*
 * Defines the one-shot effects the heavy pay eligibility MVI flow can emit; its only subclass,
 * RouteEffect, carries a deep link route and compares and hashes by that route alone.
 */
package com.instacart.shopper.heavy.pay.eligibility.models

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class HeavyPayEligibilityEffect : MviEffect(){

  class RouteEffect(val route: Route.DeepLink) : HeavyPayEligibilityEffect() {
    override fun toString(): String =
      """RouteEffect(route=$route)"""

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RouteEffect) return false
      return route == other.route
    }

    override fun hashCode(): Int = route.hashCode()
  }
}
