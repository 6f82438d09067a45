/*
 * Describes, as immutable data, what a payment method row carries: an optional leading icon, a
 * styled title and optional subtitle, an optional eyebrow, a trailing action and selection specs.
 * A null field leaves that part unset. The factory functions build these values with fixed
 * styling.
 */
package com.instacart.shopper.earnings.payment.methods.ui

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class PaymentMethodRowSpec(
    val id: String,
    val icon: IconSlot?,
    val title: RichTextSpec,
    val subtitle: RichTextSpec?,
    val action: Action?,
    val eyebrow: EyebrowSpec?,
    val rowSelectionSpec: PaymentRowSelectionSpec?,
    val subsectionSelectionSpec: SelectionRowSpec?
) {
    data class EyebrowSpec(
        val text: AttributedTextSpec,
        val backgroundColor: ColorSpec?
    )

    /**
     * isSelected holds the current state even when onSelect is null.
     */
    data class PaymentRowSelectionSpec(
        val isSelected: Boolean,
        val onSelect: (() -> Unit)?
    )

    /**
     * Trailing action of the row. Each subtype pairs its visual, an icon or a text, with the click
     * callback. Because the subtypes are data classes, two actions are equal only when their
     * callbacks are equal too.
     */
    sealed class Action(onClick: () -> Unit) {
        abstract val onClick: () -> Unit

        data class IconAction(
            val icon: IconSlot,
            override val onClick: () -> Unit
        ) : Action(onClick)

        data class TextAction(
            val text: AttributedTextSpec,
            override val onClick: () -> Unit
        ): Action(onClick)
    }
}
