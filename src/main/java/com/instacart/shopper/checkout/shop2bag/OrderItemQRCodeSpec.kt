/*
 * Holds a QR code string with its unit-count and total texts, and does not implement
 * OrderItemSpec.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.design.compose.atoms.text.internal.ValueText

data class OrderItemQRCodeSpec(
    val qrCode: String,
    val unitCount: ValueText,
    val total: ValueText
)
