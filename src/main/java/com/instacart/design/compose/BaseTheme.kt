/*
 * Wraps content in the design system's theme by publishing colors, typography, ripple indication,
 * text selection colors and button, text field and size configs through composition locals.
 * BaseTheme resolves the derived values first, then hands everything to one
 * CompositionLocalProvider. Descendants read the locals declared below, which fall back to their
 * defaults outside BaseTheme.
 */
@file:SuppressLint("ComposeCompositionLocalUsage")

package com.instacart.design.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.instacart.design.compose.atoms.LocalTypography
import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.colors.BaseColors
import com.instacart.design.compose.atoms.colors.LocalBaseColors
import com.instacart.design.compose.atoms.colors.SystemGrayscale20
import com.instacart.design.compose.atoms.colors.SystemGrayscale60
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.foundation.theme.BaseButtonsConfig
import com.instacart.design.compose.foundation.theme.BaseTextFieldConfig
import com.instacart.design.compose.foundation.theme.ElevationsConfig
import com.instacart.design.compose.foundation.theme.SizesConfig

@Composable fun BaseTheme(
    colors: BaseColors,
    typography: Typography,
    sizesConfig: SizesConfig = SizesConfig.Default,
    buttonsConfig: BaseButtonsConfig,
    textFieldConfig: BaseTextFieldConfig,
    content: @Composable() () -> Unit
) {
    // The same indication instance goes to every descendant through LocalIndication.
    val indication = ripple()
    // Each configured color is resolved through value() here. A null config yields null, which
    // selects DefaultTextSelectionColors in the provider below.
    val textSelectionColors = if (textFieldConfig.textSelectionColors != null) {
        TextSelectionColors(
            handleColor = textFieldConfig.textSelectionColors.handleColor.value(),
            backgroundColor = textFieldConfig.textSelectionColors.backgroundColor.value(),
        )
    } else {
        null
    }
    CompositionLocalProvider(
        LocalBaseColors provides colors,
        LocalIndication provides indication,
        LocalHighContrastMode provides false,
        LocalTextSelectionColors provides (textSelectionColors ?: DefaultTextSelectionColors),
        LocalTypography provides typography,
        LocalBaseButtonsConfig provides buttonsConfig,
        LocalBaseTextFieldConfig provides textFieldConfig,
        LocalSizesConfig provides sizesConfig,
        content = content,
    )
}

/**
 * Grayscale fallback used when the text field config supplies no selection colors.
 */
internal val DefaultTextSelectionColors = TextSelectionColors(
    handleColor = SystemGrayscale60,
    backgroundColor = SystemGrayscale20,
)

/**
 * Static locals do not track individual reads, so providing a new value recomposes the whole
 * subtree below the provider.
 */
val LocalHighContrastMode = staticCompositionLocalOf { false }

val LocalBaseButtonsConfig = staticCompositionLocalOf { BaseButtonsConfig.Default }

val LocalBaseTextFieldConfig = staticCompositionLocalOf { BaseTextFieldConfig.Default }

val LocalSizesConfig = staticCompositionLocalOf { SizesConfig.Default }

/**
 * BaseTheme does not provide this local, so readers below it get ElevationsConfig.Default unless
 * another provider sets it.
 */
val LocalElevationsConfig = staticCompositionLocalOf { ElevationsConfig.Default }
