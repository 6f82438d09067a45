/*
 * Marks a type that exposes a Route, as DispatchableTmRow does.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.navigation.Route

interface Dispatchable {
  val route: Route
}
