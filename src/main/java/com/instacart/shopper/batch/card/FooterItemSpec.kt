/*
 * Footer entry of a batch card: icon and attributed text, with optional background color.
 */
package com.instacart.shopper.batch.card

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class FooterItemSpec(
    val icon: IconSlot,
    val text: AttributedTextSpec,
    val backgroundColor: ColorSpec?,
)
