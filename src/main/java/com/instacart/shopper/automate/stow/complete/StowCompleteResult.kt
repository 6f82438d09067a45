/*
 * Intermediate results of the stow-complete flow: a loading marker, a wrapped one-off effect, or
 * the loaded screen data.
 */
package com.instacart.shopper.automate.stow.complete

import androidx.annotation.ColorInt
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.mvi.MviResult

sealed class StowCompleteResult : MviResult() {
    class Loading : StowCompleteResult()
    data class EffectResult(val effect: StowCompleteEffect) : StowCompleteResult()
    /**
     * Loaded screen data; locationColor is a packed ARGB color int, and both quantities are kept
     * as doubles.
     */
    data class Load(
        val productDetails: ProductDetails,
        val stowedQuantity: Double,
        val locationCode: String,
        @ColorInt val locationColor: Int,
        val reportedItemsCount: Double
    ) : StowCompleteResult()
}
