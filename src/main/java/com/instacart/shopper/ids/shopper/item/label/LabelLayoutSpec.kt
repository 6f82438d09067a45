/*
 * Holds a label's title text, an optional icon and optional trailing value text, plus a color that
 * falls back to the brand primary regular spec.
 */
package com.instacart.shopper.ids.shopper.item.label

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

data class LabelLayoutSpec(
    val title: TextSpec,
    val color: ColorSpec = ColorSpec.BrandPrimaryRegular,
    val icon: IconSlot? = null,
    val trailingText: ValueText? = null
)
