/*
 * Inbox-detail effect carrying a Route; equality, hashCode and toString all derive only from that
 * route, so effects with equal routes compare equal.
 */
package com.instacart.telvaren.inbox.detail

import com.instacart.shopper.navigation.Route

class RouteEffect(
    val route: Route
): InboxMessageDetailEffect() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RouteEffect) return false

    if (route != other.route) return false

    return true
  }

  override fun hashCode(): Int {
    return route.hashCode()
  }

  override fun toString(): String {
    return "RouteEffect(route=$route)"
  }
}
