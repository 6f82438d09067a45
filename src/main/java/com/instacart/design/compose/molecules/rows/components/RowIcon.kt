/*
 * Draws a row's icon either from arbitrary composable content or from an icon spec, picking the
 * tint from the enabled flag. Custom content gets its tint through LocalContentColor, so children
 * that read that local pick it up. Spec icons pass the tint straight to IconBox at medium size.
 */
package com.instacart.design.compose.molecules.rows.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.molecules.rows.specs.RowIconSpec

@Composable
internal fun RowCustomIcon(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        // Custom content is tinted with the row's default or disabled color
        val color = if (enabled) LocalCustomerColors.current.defaultColor else RowDisabledColor
        CompositionLocalProvider(LocalContentColor provides color, content = content)
    }
}

@Composable
internal fun RowIcon(option: RowIconSpec, enabled: Boolean, modifier: Modifier = Modifier) {
    val tint = if (enabled) {
        // A color set on the spec wins; a null spec color falls back to the customer palette's
        // default color, and a disabled row ignores the spec color entirely.
        option.color?.value() ?: LocalCustomerColors.current.defaultColor
    } else {
        RowDisabledColor
    }
    IconBox(
        modifier = modifier,
        icon = option.icon,
        size = IconSize.Medium,
        color = tint
    )
}
