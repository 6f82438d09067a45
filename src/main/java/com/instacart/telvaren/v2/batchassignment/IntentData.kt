/*
 * Wraps a navigation route so that two wrappers are equal exactly when their routes are, with a
 * hash that is derived from the route alone.
 */
package com.instacart.telvaren.v2.batchassignment

import com.instacart.shopper.navigation.Route

class IntentData(val route: Route) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other is IntentData) {
      return route == other.route
    }
    return false
  }

  override fun hashCode(): Int {
    return route.hashCode() * 31
  }

  override fun toString(): String {
    return "IntentData(route=$route, action=null)"
  }
}
