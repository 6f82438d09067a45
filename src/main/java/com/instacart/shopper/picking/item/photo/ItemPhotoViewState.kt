/*
 * Holds the photo screen's item, order item, loading flag and text. The no-argument constructor
 * gives the initial loading state with the generic take-photo title.
 */
package com.instacart.shopper.picking.item.photo

import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.telvaren.fulfillment_utils.R

data class ItemPhotoViewState(
    val item: ISItem?,
    val orderItem: ISOrderItem?,
    val isLoading: Boolean,
    val uiState: UiState,
) {

    /**
     * Computed once per instance. It is false when both sides are null, and true when only one
     * side is null.
     */
    val isReplacement = orderItem?.item?.productId != item?.productId

    constructor() : this(
        item = null,
        orderItem = null,
        isLoading = true,
        uiState = UiState(),
    )

    data class UiState(
        @StringRes val title: Int,
        val header: ResourceText?,
    ) {
        constructor() : this(R.string.text_take_photo, null)
    }
}
