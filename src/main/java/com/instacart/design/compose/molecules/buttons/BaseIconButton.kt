/*
 * Draws circular icon buttons in two variants: a plain click button built on Surface, and a
 * selected/unselected toggle built from a Box with the surface and toggleable modifiers. Both take
 * their background, border and icon colour from IconButtonConfig based on the enabled flag. Both
 * add the caller's content description as semantics. The icon colour is passed into the content
 * lambda so callers tint the icon to match.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.surface
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.utils.internal.UnboundFunction

/**
 * Both variants use this shape, so plain and toggle buttons share the same circular outline.
 */
internal val IconButtonShape = CircleShape

@Composable
internal fun BaseIconButton(
    config: IconButtonConfig,
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    indication: Indication?,
    content: @Composable (Color) -> Unit,
) {
    // Keyed on the text, so the semantics modifier is only rebuilt when the description changes;
    // merging descendants folds any child semantics into this one button node.
    val contentDesc = remember(contentDescription) {
        Modifier.semantics(mergeDescendants = true) {
            this.contentDescription = contentDescription
        }
    }
    Surface(
        onClick = onClick,
        modifier = modifier.then(contentDesc),
        shape = IconButtonShape,
        color = config.backgroundColor(enabled),
        border = config.border(enabled),
        indication = indication,
        enabled = enabled,
        role = Role.Button,
    ) {
        // The icon colour follows enabled, the same flag used for background and border.
        content(config.iconColor(enabled))
    }
}


@Composable
internal fun BaseSelectableIconButton(
    config: IconButtonConfig,
    selected: Boolean,
    onValueChange: UnboundFunction<Boolean, Unit>,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    indication: Indication?,
    content: @Composable (Color) -> Unit,
) {
    // Remembered so the same interaction source survives recomposition and press or ripple state
    // is not reset.
    val interactionSource = remember { MutableInteractionSource() }
    // Unlike the plain button, this does not merge descendant semantics.
    val contentDesc = remember(contentDescription) {
        Modifier.semantics {
            this.contentDescription = contentDescription
        }
    }
    val baseModifier = modifier.then(contentDesc)
    val backgroundColor = config.backgroundColor(enabled)
    val border = config.border(enabled)
    // Converts zero dp to pixels, so the toggle button is drawn without elevation.
    val elevation = with(LocalDensity.current) { 0.dp.toPx() }
    // propagateMinConstraints makes the content at least as large as the button's minimum size.
    // toggleable calls onValueChange with the opposite of selected.
    Box(
        modifier = baseModifier
            .surface(
                shape = IconButtonShape,
                color = backgroundColor,
                stroke = border,
                elevation = elevation,
            )
            .toggleable(
                value = selected,
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Button,
                onValueChange = onValueChange
            ),
        propagateMinConstraints = true,
        contentAlignment = Alignment.TopStart,
    ) {
        content(config.iconColor(enabled))
    }
}
