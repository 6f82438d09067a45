/*
 * Holds the screen state; the defaults describe loading, with no error, content or bottom button.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class DeliveryItemsState(
    val isLoading: Boolean = true,
    val errorContentSpec: ErrorContentSpec? = null,
    val serviceModel: DeliveryItemsContent? = null,
    val hasBottomBtn: Boolean = false
)
