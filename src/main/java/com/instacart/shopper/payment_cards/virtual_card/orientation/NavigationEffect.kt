/*
 * Effect that carries the payment card route the screen should navigate to.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import com.instacart.shopper.navigation.Route

class NavigationEffect(
    val route: Route.PaymentCardRoutes
) : Effect()
