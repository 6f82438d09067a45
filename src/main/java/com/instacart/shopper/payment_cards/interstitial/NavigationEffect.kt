/*
 * Interstitial effect that carries the Route to navigate to; as a plain class, it compares by
 * identity.
 */
package com.instacart.shopper.payment_cards.interstitial

import com.instacart.shopper.navigation.Route

class NavigationEffect(val route: Route) : Effect()
