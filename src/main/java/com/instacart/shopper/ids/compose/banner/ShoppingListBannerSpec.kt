/*
 * Holds what ShoppingListBanner draws: its text, the text and background colors, and an icon that
 * is left out when null.
 */
package com.instacart.shopper.ids.compose.banner

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.internal.ValueText

public data class ShoppingListBannerSpec(
    val text: ValueText,
    val textColor: DesignColor,
    val backgroundTint: DesignColor,
    val bannerIcon: IconSlot?,
)
