/*
 * Result subtype carrying a Route; as a plain class rather than a data class, it compares by
 * identity.
 */
package com.instacart.shopper.payment_cards.interstitial

import com.instacart.shopper.navigation.Route

class NavigationResult(val route: Route) : Result()
