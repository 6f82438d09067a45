/*
 * Footer data made of composite text, an optional leading icon and an optional OnClick action.
 */
package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.composite_text.CompositeTextSpec

data class Footer(
    val text: CompositeTextSpec,
    val leadingIcon: IconSlot?,
    val onClick: OnClick?
)
