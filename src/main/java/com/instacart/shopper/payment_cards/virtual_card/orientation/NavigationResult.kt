/*
 * Result carrying a route that is limited to PaymentCardRoutes rather than any Route.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import com.instacart.shopper.navigation.Route

class NavigationResult(val route: Route.PaymentCardRoutes) : Result()
