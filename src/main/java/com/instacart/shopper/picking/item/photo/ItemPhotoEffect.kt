package com.instacart.shopper.picking.item.photo

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.product.verification.ProductVerificationRoute

internal sealed class ItemPhotoEffect : MviEffect() {
    /**
     * The throwable is nullable, so an error can arrive without a cause.
     */
    data class Error(val error: Throwable?) : ItemPhotoEffect()

    class Back : ItemPhotoEffect()

    data class Navigate(val route: ProductVerificationRoute) : ItemPhotoEffect()

    /**
     * Same ArrayList<String?> type as the submitted event, so entries may be null.
     */
    data class OnFinishWithPhotoUri(val photoUris: ArrayList<String?>) : ItemPhotoEffect()
}
