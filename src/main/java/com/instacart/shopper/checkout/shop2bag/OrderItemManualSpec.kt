/*
 * Counterpart of the barcode spec for items entered by hand, carrying an optional list of product
 * codes of unchecked element type instead of a scan.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.shopper.image.NetworkImage

data class OrderItemManualSpec(
    val image: NetworkImage,
    val subtitle: ValueText,
    val productCodes: ArrayList<*>?,
    override val quantity: Int,
    override val _displayName: String
) : OrderItemSpec
