/*
 * Immutable value holding the signature label, the delivery flags and an optional address state.
 */
package com.instacart.shopper.delivery.signature

import com.instacart.shopper.composite_text.spanned.SpannedRichText

data class SignatureData(
    val label: SpannedRichText,
    val isRxDelivery: Boolean,
    val isAlcoholic: Boolean,
    val addressState: String?,
    val isCertifiedDelivery: Boolean
)
