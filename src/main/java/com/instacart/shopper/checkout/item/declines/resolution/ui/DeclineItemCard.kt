/*
 * Holds the display data for a decline card as one of two variants; the sealed hierarchy lets
 * when-expressions cover both cases exhaustively.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.checkout.steps.ui.PaymentBypassCardSpec
import com.instacart.shopper.ids.shopper.message.MessageSpec

sealed class DeclineItemCard {

    data class Standard(
        val imageUrl: String?,
        val category: RichTextSpec?,
        val title: RichTextSpec,
        val subtitle: RichTextSpec?,
        val warningLabel: MessageSpec?,
        val showRemoveIcon: Boolean
    ) : DeclineItemCard()

    /**
     * Carries only a scan attempt id and its bypass card spec.
     */
    data class Barcode(
        val scanAttemptId: String,
        val cardSpec: PaymentBypassCardSpec
    ) : DeclineItemCard()
}
