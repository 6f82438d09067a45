/*
 * Immutable screen state that starts in loading, with empty placeholder values until a fetched
 * report replaces it.
 */
package com.instacart.shopper.automate.stow.complete

import android.graphics.Color
import com.instacart.shopper.data.wms.ProductDetails

internal data class StowCompleteViewState(
    val isLoading: Boolean = true,
    val stowedItem: ProductDetails? = null,
    val stowedQuantity: Double = 0.0,
    val locationCode: String = "",
    val locationColor: Int = Color.WHITE,
    val reportedItemsCount: Double = 0.0
)
