/*
 * Applies the design-system Theme to the given composable content, passing ShopperTypography as
 * the typography it uses.
 */
package com.instacart.shopper.ids.compose.scaffold

import androidx.compose.runtime.Composable
import com.instacart.design.compose.Theme
import com.instacart.design.compose.atoms.text.ShopperTypography

@Composable
fun ShopperTheme(
    content: @Composable () -> Unit
) {
    Theme(typography = ShopperTypography, content = content)
}
