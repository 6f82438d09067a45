/*
 * Holds what a barcode-scanned order item shows: an image, a subtitle and an optional scan record,
 * plus the quantity and display name that OrderItemSpec requires.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.ids.shopper.image.NetworkImage

data class OrderItemBarcodeSpec(
    val image: NetworkImage,
    val subtitle: ValueText,
    val scan: ISOrderItemScan?,
    override val quantity: Int,
    override val _displayName: String
) : OrderItemSpec
