/*
 * Holds the raw base palette as top-level ARGB constants, plus the composition local that serves a
 * BaseColors implementation. The constants are internal, so code outside the module reaches them
 * only through a BaseColors value. LocalBaseColors supplies DefaultBaseColors when nothing higher
 * in the tree provides one.
 */
@file:SuppressLint("ComposeCompositionLocalUsage")
@file:JvmName("BaseColorsKt")

package com.instacart.design.compose.atoms.colors

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// System colors
internal val SystemGrayscale99 = Color(0xFF0B0C0D)

/**
 * Each Color(0xFF...) packs alpha, red, green and blue into one hex literal. The leading FF makes
 * every entry in this file fully opaque.
 */
internal val SystemGrayscale90 = Color(0xFF191A1C)

internal val SystemGrayscale80 = Color(0xFF242529)

internal val SystemGrayscale60 = Color(0xFF56595E)

internal val SystemGrayscale40 = Color(0xFF8F939B)

internal val SystemGrayscale30 = Color(0xFFC7C8CD)

internal val SystemGrayscale20 = Color(0xFFE8E9EB)

internal val SystemGrayscale10 = Color(0xFFF6F7F8)

internal val SystemGrayscale00 = Color(0xFFFFFFFF)

internal val SystemDetrimentalRegular = Color(0xFFDE3534)

internal val SystemDetrimentalDark = Color(0xFFBB1C1B)

internal val SystemDetrimentalExtraDark = Color(0xFFAC1615)

internal val SystemDetrimentalLight = Color(0xFFFEF0F0)

internal val SystemSuccessRegular = Color(0xFF108910)

internal val SystemSuccessDark = Color(0xFF0D720D)

internal val SystemSuccessExtraDark = Color(0xFF0A610A)

internal val SystemSuccessLight = Color(0xFFE9FBE9)

// Brand colors
internal val BrandPrimaryRegular = Color(0xFF108910)

/**
 * Brand primary shares its Regular, Dark, ExtraDark and Light hex values with the system success
 * colors. Each is still its own constant, so editing one set leaves the other unchanged.
 */
internal val BrandPrimaryDark = Color(0xFF0D720D)

internal val BrandPrimaryExtraDark = Color(0xFF0A610A)

internal val BrandPrimaryLight = Color(0xFFE9FBE9)

internal val BrandPrimaryExtraLight = Color(0xFFF6FDF6)

internal val BrandSecondaryRegular = Color(0xFF003D29)

internal val BrandSecondaryDark = Color(0xFF003121)

internal val BrandSecondaryExtraDark = Color(0xFF001810)

internal val BrandSecondaryLight = Color(0xFFEDF7F4)

internal val BrandTertiaryRegular = Color(0xFFFAF1E5)

internal val BrandTertiaryLight = Color(0xFFF7F5F0)

internal val BrandTertiaryDark = Color(0xFFEFE9E1)

internal val BrandHighlightRegular = Color(0xFF2B78C6)

internal val BrandHighlightDark = Color(0xFF1F5A96)

internal val BrandHighlightLight = Color(0xFFF2F8FF)

internal val BrandMaxLight = Color(0xFFFFDC23)

/**
 * This reuses SystemGrayscale80 instead of having its own hex value, so the two stay equal. It
 * must stay below that constant because top-level properties initialize in declaration order.
 */
internal val BrandMaxDark = SystemGrayscale80

val LocalBaseColors = staticCompositionLocalOf<BaseColors> { DefaultBaseColors }
