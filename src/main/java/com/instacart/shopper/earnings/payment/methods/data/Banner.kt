package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * icon accepts any enum constant, so values other than IconSlot fit too; a null icon passes
 * through the cast unchanged.
 */
data class Banner(
    val icon: Enum<*>?,
    val title: AttributedTextSpec,
    val text: CompositeTextSpec?,
    val backgroundColor: ColorSpec?,
) {
    // Icon slots are backed by enum constants, so the slot is stored as its enum value.
    constructor(
        icon: IconSlot?,
        title: AttributedTextSpec,
        text: CompositeTextSpec?,
        backgroundColor: ColorSpec?,
    ) : this(icon as Enum<*>?, title, text, backgroundColor)
}
