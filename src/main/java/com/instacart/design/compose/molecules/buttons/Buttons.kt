/*
 * Renders design-system text buttons in five visual variants. Each variant takes its appearance
 * from the ambient component config and hands layout and content to BaseTextButton. Button reads a
 * ButtonSpec and uses its type to pick the variant. The spec supplies the text, click handler,
 * enabled and loading flags, line limit and overflow, while the caller supplies the modifier,
 * padding and width. Every variant applies buttonStyle with padding and fullWidth to the modifier
 * before passing it on, so callers never apply it themselves. Config comes from
 * LocalComponentsConfig during composition, so the nearest provider decides how each variant
 * looks.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.buttons.internal.buttonStyle
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

/**
 * Only modifier, padding and fullWidth come from the caller; padding defaults to Keyline and
 * fullWidth to true, and both go unchanged to whichever variant spec.type selects.
 */
@Composable
fun Button(
    spec: ButtonSpec,
    modifier: Modifier = Modifier,
    padding: Dp = Keyline,
    fullWidth: Boolean = true
) {
    // ButtonSpec carries no interaction source, so every branch leaves it null: Tertiary and Plus
    // pass null explicitly because their parameters have no defaults, while the others use their
    // own null default.
    when (spec.type) {
        ButtonType.Primary -> PrimaryButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            padding = padding,
            fullWidth = fullWidth,
            enabled = spec.enabled,
            loading = spec.loading,
            maxLines = spec.maxLines,
            textOverflow = spec.textOverflow
        )

        ButtonType.Secondary -> SecondaryButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            padding = padding,
            fullWidth = fullWidth,
            enabled = spec.enabled,
            loading = spec.loading,
            maxLines = spec.maxLines,
            textOverflow = spec.textOverflow
        )

        // TertiaryButton declares no defaults, so every argument must be spelled out here,
        // interactionSource included.
        ButtonType.Tertiary -> TertiaryButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            padding = padding,
            fullWidth = fullWidth,
            enabled = spec.enabled,
            loading = spec.loading,
            maxLines = spec.maxLines,
            textOverflow = spec.textOverflow,
            interactionSource = null
        )

        ButtonType.Detrimental -> DetrimentalButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            padding = padding,
            fullWidth = fullWidth,
            enabled = spec.enabled,
            loading = spec.loading,
            maxLines = spec.maxLines,
            textOverflow = spec.textOverflow
        )

        ButtonType.Plus -> PlusButton(
            text = spec.text,
            onClick = spec.onClick,
            modifier = modifier,
            padding = padding,
            fullWidth = fullWidth,
            enabled = spec.enabled,
            loading = spec.loading,
            maxLines = spec.maxLines,
            textOverflow = spec.textOverflow,
            interactionSource = null
        )
    }
}

/**
 * The defaults are Keyline padding, full width, enabled, not loading, and Int.MAX_VALUE lines with
 * Clip overflow, which sets no practical line limit. Colors and shape come from the primary entry
 * of the base button config.
 */
@Composable
fun PrimaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: Dp = Keyline,
    fullWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    textOverflow: TextOverflow = TextOverflow.Clip,
    interactionSource: MutableInteractionSource? = null
) {
    // buttonStyle is added after whatever the caller already put on the modifier, so the caller's
    // modifiers come first in the chain.
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.base.primary,
        modifier = modifier.buttonStyle(padding = padding, fullWidth = fullWidth),
        enabled = enabled,
        loading = loading,
        interactionSource = interactionSource,
        maxLines = maxLines,
        textOverflow = textOverflow
    )
}

/**
 * The primary button with its text, enabled and loading states under the names most callers give
 * them.
 */
@Composable
fun PrimaryButton(
    spec: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // Maps isEnabled and isLoading onto enabled and loading and leaves padding, width, line limit,
    // overflow and interaction source at the defaults of the full overload.
    PrimaryButton(text = spec, onClick = onClick, modifier = modifier, enabled = isEnabled, loading = isLoading)
}

/**
 * Same shape and defaults as PrimaryButton, but it reads the secondary entry of the base button
 * config.
 */
@Composable
fun SecondaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: Dp = Keyline,
    fullWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    textOverflow: TextOverflow = TextOverflow.Clip,
    interactionSource: MutableInteractionSource? = null
) {
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.base.secondary,
        modifier = modifier.buttonStyle(padding = padding, fullWidth = fullWidth),
        enabled = enabled,
        loading = loading,
        interactionSource = interactionSource,
        maxLines = maxLines,
        textOverflow = textOverflow
    )
}

/**
 * Unlike the primary, secondary and detrimental variants, every parameter here is required, so
 * direct callers must choose padding, width, line limit and overflow themselves. Appearance comes
 * from the tertiary entry of the base config.
 */
@Composable
fun TertiaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier,
    padding: Dp,
    fullWidth: Boolean,
    enabled: Boolean,
    loading: Boolean,
    maxLines: Int,
    textOverflow: TextOverflow,
    interactionSource: MutableInteractionSource?
) {
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.base.tertiary,
        modifier = modifier.buttonStyle(padding = padding, fullWidth = fullWidth),
        enabled = enabled,
        loading = loading,
        interactionSource = interactionSource,
        maxLines = maxLines,
        textOverflow = textOverflow
    )
}

/**
 * Same defaults as PrimaryButton, with appearance taken from the detrimental entry of the base
 * button config.
 */
@Composable
fun DetrimentalButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: Dp = Keyline,
    fullWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    textOverflow: TextOverflow = TextOverflow.Clip,
    interactionSource: MutableInteractionSource? = null
) {
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.base.detrimental,
        modifier = modifier.buttonStyle(padding = padding, fullWidth = fullWidth),
        enabled = enabled,
        loading = loading,
        interactionSource = interactionSource,
        maxLines = maxLines,
        textOverflow = textOverflow
    )
}


/**
 * All parameters are required, as in TertiaryButton. Appearance comes from buttons.plus, which
 * sits directly on the buttons config rather than under buttons.base like the other four variants.
 */
@Composable
fun PlusButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier,
    padding: Dp,
    fullWidth: Boolean,
    enabled: Boolean,
    loading: Boolean,
    maxLines: Int,
    textOverflow: TextOverflow,
    interactionSource: MutableInteractionSource?
) {
    // The modifier and remaining arguments follow the same path as in the other variants; only the
    // config source differs.
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.plus,
        modifier = modifier.buttonStyle(padding = padding, fullWidth = fullWidth),
        enabled = enabled,
        loading = loading,
        interactionSource = interactionSource,
        maxLines = maxLines,
        textOverflow = textOverflow
    )
}
