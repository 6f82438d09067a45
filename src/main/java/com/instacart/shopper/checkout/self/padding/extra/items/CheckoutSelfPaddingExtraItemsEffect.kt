/*
 * One-off effect for the extra-items screen. NavigateTo carries a route, a closeOnRedirect flag
 * and an optional request code for result-bearing navigation.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class CheckoutSelfPaddingExtraItemsEffect : MviEffect() {
    data class NavigateTo(
        val route: Route,
        val closeOnRedirect: Boolean,
        val forResult: ResultRequestCode?
    ) : CheckoutSelfPaddingExtraItemsEffect()
}
