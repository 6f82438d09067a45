/*
 * One-shot effects from the intro view model; Navigate holds the item photo route the activity
 * opens.
 */
package com.instacart.shopper.picking.product.verification.intro

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.item.photo.ItemPhotoRoute

sealed class ProductVerificationIntroEffect : MviEffect() {
    data class Navigate(val route: ItemPhotoRoute) : ProductVerificationIntroEffect()
}
