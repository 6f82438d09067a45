/*
 * Lists the one-off effects the activity handles from the view model: opening a deep link route,
 * or closing the screen.
 */
package com.instacart.shopper.earnings.payment.methods

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class PaymentMethodsEffect: MviEffect() {
    class Navigate(val route: Route.DeepLink): PaymentMethodsEffect()

    class CloseScreen: PaymentMethodsEffect()
}
