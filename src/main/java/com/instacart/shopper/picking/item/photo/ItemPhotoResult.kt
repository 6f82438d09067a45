/*
 * The item-photo MVI results: a back step, an effect wrapped to be emitted, or a load carrying a
 * nullable order item and item with a UI state.
 */
package com.instacart.shopper.picking.item.photo

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult

internal sealed class ItemPhotoResult : MviResult() {
    class Back : ItemPhotoResult()

    data class EffectResult(val effect: ItemPhotoEffect) : ItemPhotoResult()
    data class Load(
        val orderItem: ISOrderItem?,
        val item: ISItem?,
        val uiState: ItemPhotoViewState.UiState,
    ) : ItemPhotoResult()
}
