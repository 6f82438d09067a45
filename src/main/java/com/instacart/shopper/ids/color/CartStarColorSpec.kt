/*
 * Three fixed color tiers, each a singleton holding one constant Color that value() returns
 * directly.
 */
package com.instacart.shopper.ids.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.ColorSpec

sealed class CartStarColorSpec(val color: Color): ColorSpec {
    data object Gold : CartStarColorSpec(Color(0xFFECAA01))
    data object Platinum : CartStarColorSpec(Color(0xFF959CF4))
    data object Diamond : CartStarColorSpec(Color(0xFF3CCED6))

    /**
     * Final, so no tier can change what value() returns.
     */
    @Composable
    final override fun value(): Color {
        return color
    }
}
