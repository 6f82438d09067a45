/*
 * Declares Compose font families built from bundled font resources, and the composition local that
 * carries the active Typography. Each FontFamily lists Font entries keyed by weight and style. A
 * TextStyle that names a family and asks for a listed weight and style gets that face.
 */
@file:SuppressLint("ComposeCompositionLocalUsage")
@file:JvmName("TypographyKt")

package com.instacart.design.compose.atoms

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.instacart.design.compose.foundation.R

/**
 * Four weights, Normal, SemiBold, Bold and ExtraBold, each have an upright and an italic face, for
 * eight entries. Adding a weight needs both a font resource and an entry here.
 */
val InstacartSansText = FontFamily(
    Font(
        R.font.instacart_sans_text_regular,
        weight = FontWeight.Normal,
        style = FontStyle.Normal,
    ),
    Font(
        R.font.instacart_sans_text_regular_italic,
        weight = FontWeight.Normal,
        style = FontStyle.Italic,
    ),
    Font(
        R.font.instacart_sans_text_semi_bold,
        weight = FontWeight.SemiBold,
        style = FontStyle.Normal,
    ),
    Font(
        R.font.instacart_sans_text_semi_bold_italic,
        weight = FontWeight.SemiBold,
        style = FontStyle.Italic,
    ),
    Font(
        R.font.instacart_sans_text_bold,
        weight = FontWeight.Bold,
        style = FontStyle.Normal,
    ),
    Font(
        R.font.instacart_sans_text_bold_italic,
        weight = FontWeight.Bold,
        style = FontStyle.Italic,
    ),
    Font(
        R.font.instacart_sans_text_extra_bold,
        weight = FontWeight.ExtraBold,
        style = FontStyle.Normal,
    ),
    Font(
        R.font.instacart_sans_text_extra_bold_italic,
        weight = FontWeight.ExtraBold,
        style = FontStyle.Italic,
    ),
)

/**
 * Only SemiBold faces are bundled, upright and italic, so a style asking this family for another
 * weight has no face of its own for it.
 */
val InstacartSansSubHead = FontFamily(
    Font(
        R.font.instacart_sans_subhead_semi_bold,
        weight = FontWeight.SemiBold,
        style = FontStyle.Normal,
    ),
    Font(
        R.font.instacart_sans_subhead_semi_bold_italic,
        weight = FontWeight.SemiBold,
        style = FontStyle.Italic,
    ),
)

/**
 * There is one upright SemiBold face and no italic.
 */
val InstacartContrastHeadline = FontFamily(
    Font(
        R.font.instacart_contrast_headline_semi_bold,
        weight = FontWeight.SemiBold,
        style = FontStyle.Normal,
    ),
)

/**
 * It has the same four weights as InstacartSansText, but upright only, with no italic entries.
 */
val InstacartContrastText = FontFamily(
    Font(
        R.font.instacart_contrast_text_regular,
        weight = FontWeight.Normal,
        style = FontStyle.Normal,
    ),
    Font(
        R.font.instacart_contrast_text_semi_bold,
        weight = FontWeight.SemiBold,
        style = FontStyle.Normal,
    ),
    Font(
        R.font.instacart_contrast_text_bold,
        weight = FontWeight.Bold,
        style = FontStyle.Normal,
    ),
    Font(
        R.font.instacart_contrast_text_extra_bold,
        weight = FontWeight.ExtraBold,
        style = FontStyle.Normal,
    ),
)

/**
 * Reads of a static local are not tracked, so providing a new Typography recomposes the whole
 * subtree under the provider. With no provider present, readers get Typography.Default.
 */
val LocalTypography = staticCompositionLocalOf { Typography.Default }
