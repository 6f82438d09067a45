/*
 * Effects the resolution view model can emit; NavigateBack makes the activity finish.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui

import com.instacart.shopper.mvi.MviEffect

sealed class CheckoutItemDeclinesResolutionEffect : MviEffect() {
    data object NavigateBack : CheckoutItemDeclinesResolutionEffect()
}
