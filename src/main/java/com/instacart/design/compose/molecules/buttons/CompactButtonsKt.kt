/*
 * Draws a compact text button in one of five styles. CompactButton picks a composable by the
 * spec's type and hands it the spec's text, click handler and enabled flag, plus the caller's
 * modifier. Each style composable then calls BaseTextButton with a style from
 * LocalComponentsConfig, the compact height modifier and ButtonSize.Compact. The trailing
 * arguments false, null, 1 and TextOverflow.Clip are the same in all five, so only the style
 * differs.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.buttons.internal.compactButtonHeight
import com.instacart.design.compose.molecules.specs.buttons.CompactButtonSpec

@Composable
fun CompactButton(
    spec: CompactButtonSpec,
    modifier: Modifier
) {
    // Each branch passes the caller's modifier through as is, so sizing and placement from the
    // caller still apply before the compact height is added.
    when (spec.type) {
        ButtonType.Primary -> CompactPrimaryButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            enabled = spec.enabled
        )

        ButtonType.Secondary -> CompactSecondaryButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            enabled = spec.enabled
        )

        ButtonType.Tertiary -> CompactTertiaryButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            enabled = spec.enabled
        )

        ButtonType.Detrimental -> CompactDetrimentalButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            enabled = spec.enabled
        )

        ButtonType.Plus -> CompactPlusButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            enabled = spec.enabled
        )
    }
}

@Composable
fun CompactPrimaryButton(
    text: ValueText,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // The style comes from a composition local, so it follows whichever components config is
    // provided higher in the tree when this recomposes. compactButtonHeight is chained after the
    // caller's modifier, so it comes after any size the caller set. TextOverflow.Clip cuts off
    // text that does not fit rather than adding an ellipsis.
    BaseTextButton(
        text,
        onClick,
        LocalComponentsConfig.current.buttons.base.primary,
        modifier.compactButtonHeight(),
        ButtonSize.Compact,
        enabled,
        false,
        null,
        1,
        TextOverflow.Clip
    )
}

@Composable
fun CompactSecondaryButton(
    text: ValueText,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    BaseTextButton(
        text,
        onClick,
        LocalComponentsConfig.current.buttons.base.secondary,
        modifier.compactButtonHeight(),
        ButtonSize.Compact,
        enabled,
        false,
        null,
        1,
        TextOverflow.Clip
    )
}

@Composable
fun CompactTertiaryButton(
    text: ValueText,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    BaseTextButton(
        text,
        onClick,
        LocalComponentsConfig.current.buttons.base.tertiary,
        modifier.compactButtonHeight(),
        ButtonSize.Compact,
        enabled,
        false,
        null,
        1,
        TextOverflow.Clip
    )
}

@Composable
fun CompactDetrimentalButton(
    text: ValueText,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    BaseTextButton(
        text,
        onClick,
        LocalComponentsConfig.current.buttons.base.detrimental,
        modifier.compactButtonHeight(),
        ButtonSize.Compact,
        enabled,
        false,
        null,
        1,
        TextOverflow.Clip
    )
}

@Composable
fun CompactPlusButton(
    text: ValueText,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    // Unlike the other four variants, this style is read from buttons.plus rather than from
    // buttons.base.
    BaseTextButton(
        text,
        onClick,
        LocalComponentsConfig.current.buttons.plus,
        modifier.compactButtonHeight(),
        ButtonSize.Compact,
        enabled,
        false,
        null,
        1,
        TextOverflow.Clip
    )
}
