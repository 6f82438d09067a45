/*
 * Provides a preview lambda that draws a single ItemLocation with a fixed location title and the
 * brandLoyaltyRegular color.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.design.compose.atoms.text.internal.ValueText

internal val itemLocationPreview: @Composable () -> Unit = {
    ItemLocation(
        spec = ItemLocationSpec(
            title = ValueText("A 02 C8"),
            color = ColorSpec.brandLoyaltyRegular,
        )
    )
}
