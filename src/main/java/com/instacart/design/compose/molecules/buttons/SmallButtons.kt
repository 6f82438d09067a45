/*
 * Renders small text buttons. SmallButton reads a SmallButtonSpec and picks one of five variant
 * composables by its type, and each variant passes the same text, click handler and display
 * options to BaseTextButton. The variants differ only in which button config they read from
 * LocalComponentsConfig, so the styling comes from the components config in effect where the
 * button is composed. Every variant adds smallButtonHeight to the caller's modifier and passes
 * ButtonSize.Small, so size and height are fixed here rather than by callers.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.buttons.internal.smallButtonHeight
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType as Type

@Composable
fun SmallButton(spec: SmallButtonSpec, modifier: Modifier = Modifier) = when (spec.type) {
    Type.Primary -> SmallPrimaryButton(
        spec.text,
        spec.onClick,
        modifier,
        spec.enabled,
        spec.loading,
        spec.maxLines,
        spec.textOverflow,
    )
    Type.Secondary -> SmallSecondaryButton(
        spec.text,
        spec.onClick,
        modifier,
        spec.enabled,
        spec.loading,
        spec.maxLines,
        spec.textOverflow,
    )
    Type.Tertiary -> SmallTertiaryButton(
        spec.text,
        spec.onClick,
        modifier,
        spec.enabled,
        spec.loading,
        spec.maxLines,
        spec.textOverflow,
    )
    Type.Detrimental -> SmallDetrimentalButton(
        spec.text,
        spec.onClick,
        modifier,
        spec.enabled,
        spec.loading,
        spec.maxLines,
        spec.textOverflow,
    )
    // Unlike the other four branches, this variant takes its config from buttons.plus rather than
    // from buttons.base.
    Type.Plus -> SmallPlusButton(
        spec.text,
        spec.onClick,
        modifier,
        spec.enabled,
        spec.loading,
        spec.maxLines,
        spec.textOverflow,
    )
}

/**
 * This is the only variant whose modifier has a default. The maxLines default of Int.MAX_VALUE
 * means no line limit, and TextOverflow.Clip cuts off text that does not fit.
 */
@Composable
fun SmallTertiaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    textOverflow: TextOverflow = TextOverflow.Clip
) {
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.base.tertiary,
        modifier = modifier.smallButtonHeight(),
        buttonSize = ButtonSize.Small,
        enabled = enabled,
        loading = loading,
        maxLines = maxLines,
        textOverflow = textOverflow,
    )
}

@Composable
fun SmallSecondaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    textOverflow: TextOverflow = TextOverflow.Clip,
) {
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.base.secondary,
        modifier = modifier.smallButtonHeight(),
        buttonSize = ButtonSize.Small,
        enabled = enabled,
        loading = loading,
        maxLines = maxLines,
        textOverflow = textOverflow,
    )
}

/**
 * loading has no default here although enabled does, so direct callers must always pass loading.
 */
@Composable
fun SmallPrimaryButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    loading: Boolean,
    maxLines: Int = Int.MAX_VALUE,
    textOverflow: TextOverflow = TextOverflow.Clip
) {
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.base.primary,
        modifier = modifier.smallButtonHeight(),
        buttonSize = ButtonSize.Small,
        enabled = enabled,
        loading = loading,
        maxLines = maxLines,
        textOverflow = textOverflow,
    )
}

/**
 * None of these parameters has a default, so direct callers must supply every value, as
 * SmallButton does from its spec.
 */
@Composable
fun SmallDetrimentalButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean,
    maxLines: Int,
    textOverflow: TextOverflow,
) {
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.base.detrimental,
        modifier = modifier.smallButtonHeight(),
        buttonSize = ButtonSize.Small,
        enabled = enabled,
        loading = loading,
        maxLines = maxLines,
        textOverflow = textOverflow,
    )
}

/**
 * Has the same signature as SmallDetrimentalButton and differs only in the config it reads.
 */
@Composable
fun SmallPlusButton(
    text: RichTextSpec,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean,
    maxLines: Int,
    textOverflow: TextOverflow,
) {
    BaseTextButton(
        text = text,
        onClick = onClick,
        buttonConfig = LocalComponentsConfig.current.buttons.plus,
        modifier = modifier.smallButtonHeight(),
        buttonSize = ButtonSize.Small,
        enabled = enabled,
        loading = loading,
        maxLines = maxLines,
        textOverflow = textOverflow,
    )
}
