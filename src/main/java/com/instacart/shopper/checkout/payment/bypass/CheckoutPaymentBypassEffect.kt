/*
 * One-off effects the screen's view model emits for the activity to act on: navigate to a route,
 * finish, or brighten and then restore screen brightness.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CheckoutPaymentBypassEffect : MviEffect() {
    data class Navigate(val route: Route) : CheckoutPaymentBypassEffect()
    data object Finished : CheckoutPaymentBypassEffect()
    data object BrightenScreen: CheckoutPaymentBypassEffect()
    data object ResumeNormalBrightness: CheckoutPaymentBypassEffect()
}
