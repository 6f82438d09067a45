/*
 * Holds the cart-position screen texts, image URL and positions gathered during a screen load; all
 * texts may be null.
 */
package com.instacart.shopper.enter.cart.position

import com.instacart.shopper.data.orderitem.IDSTextEntity

data class ScreenLoadContent(
    val title: IDSTextEntity?,
    val imageUrl: String?,
    val description: IDSTextEntity?,
    val inputFieldLabel: IDSTextEntity?,
    val primaryButtonTitle: IDSTextEntity?,
    val cartPositions: CartPositions,
)
