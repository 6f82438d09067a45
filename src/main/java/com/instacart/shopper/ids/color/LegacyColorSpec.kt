/*
 * Adapts a legacy design color, which resolves to an int through an Android View, into a Compose
 * Color using the composition's current view.
 */
package com.instacart.shopper.ids.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import com.instacart.design.compose.atoms.colors.ColorSpec

data class LegacyColorSpec(
    val legacyColor: com.instacart.design.atoms.Color
) : ColorSpec {
    @Composable
    override fun value(): Color {
        val view = LocalView.current
        return Color(legacyColor.value(view))
    }
}
