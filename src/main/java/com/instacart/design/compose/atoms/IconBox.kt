package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.isSpecified
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalBaseColors
import com.instacart.design.compose.atoms.icons.IconSize as IconSizes

/**
 * Passes IconSize.Unspecified, so no size modifier is added and the box is sized by the modifier
 * and the content.
 */
@Deprecated("use IconBox(icon, size, modifier, color, alignment) instead")
@Composable
fun IconBox(
    iconSlot: IconSlot,
    modifier: Modifier,
    color: Color = LocalBaseColors.current.defaultColor,
    alignment: Alignment = Alignment.Center
) {
    IconBox(
        icon = iconSlot,
        size = IconSizes.Unspecified,
        modifier = modifier,
        color = color,
        alignment = alignment
    )
}

/**
 * Same as the overload above, with the ColorSpec unwrapped to its Color.
 */
@Deprecated(message = "use IconBox(icon, size, modifier, color, alignment) instead")
@Composable
fun IconBox(
    iconSlot: IconSlot,
    color: ColorSpec,
    modifier: Modifier,
    alignment: Alignment = Alignment.Center
) {
    IconBox(
        icon = iconSlot,
        size = IconSizes.Unspecified,
        modifier = modifier,
        color = color.value(),
        alignment = alignment
    )
}

@Composable
fun IconBox(
    icon: IconSlot,
    size: IconSizes,
    modifier: Modifier = Modifier,
    color: Color = LocalBaseColors.current.defaultColor,
    alignment: Alignment = Alignment.Center
) {
    // An unspecified (NaN) size leaves the modifier unchanged
    val iconSize = size.value()
    val sizeModifier = if (iconSize.isSpecified) {
        // requiredSize ignores the parent's constraints, so the icon keeps this size even when the
        // parent offers less room.
        Modifier.requiredSize(iconSize)
    } else {
        Modifier
    }
    // The caller's modifier runs before the size modifier, so outer padding or click areas wrap
    // around the fixed icon size.
    Box(
        modifier = modifier.then(sizeModifier),
        contentAlignment = alignment
    ) {
        // The BoxScope is passed through so the slot can use align or matchParentSize inside this
        // box.
        with(icon) { Content(color) }
    }
}
