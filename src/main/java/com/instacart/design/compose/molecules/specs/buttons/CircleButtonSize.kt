package com.instacart.design.compose.molecules.specs.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * A circle button's circle size, icon size and label style.
 */
enum class CircleButtonSize(
    val containerSize: Dp,
    val iconSize: IconSize,
    val textStyle: TextStyleSpec,
) {
    Default(56.dp, IconSize.Medium, TextStyleSpec.AccentRegular),
}
