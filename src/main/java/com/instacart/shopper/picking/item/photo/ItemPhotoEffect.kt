/*
 * One-off outcomes of the item-photo screen: show an error, go back, open product verification, or
 * finish with photo URIs.
 */
package com.instacart.shopper.picking.item.photo

import android.net.Uri
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.product.verification.ProductVerificationRoute

internal sealed class ItemPhotoEffect : MviEffect() {
    data class Error(val error: Throwable?) : ItemPhotoEffect()

    /**
     * A plain class, so each Back instance is unequal to every other, unlike the data classes
     * here.
     */
    class Back : ItemPhotoEffect()

    data class Navigate(val route: ProductVerificationRoute) : ItemPhotoEffect()

    /**
     * Same ArrayList<Uri> type as the submitted event.
     */
    data class OnFinishWithPhotoUri(val photoUris: ArrayList<Uri>) : ItemPhotoEffect()
}
