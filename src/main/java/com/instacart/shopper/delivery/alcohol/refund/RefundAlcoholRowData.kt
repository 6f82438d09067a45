/*
 * A numbered text row; AlcoholRefundVM assigns indexes starting at 1.
 */
package com.instacart.shopper.delivery.alcohol.refund

import com.instacart.design.compose.atoms.text.RichTextSpec

data class RefundAlcoholRowData(
    val index: Int,
    val text: RichTextSpec,
)
