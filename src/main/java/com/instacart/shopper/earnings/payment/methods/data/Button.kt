/*
 * A labelled button that pairs display text with the OnClick action it triggers.
 */
package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.design.compose.atoms.text.internal.ValueText

data class Button(
    val text: ValueText,
    val onClick: OnClick,
)
