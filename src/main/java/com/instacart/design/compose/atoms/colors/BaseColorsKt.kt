@file:SuppressLint("ComposeCompositionLocalUsage")
@file:JvmName("BaseColorsKt")

package com.instacart.design.compose.atoms.colors

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

// System colors
private val SystemGrayscale99 = Color(0xFF0B0C0D)

/**
 * Grayscale steps darken as the number rises: 00 is pure white 0xFFFFFFFF, and 99 is 0xFF0B0C0D.
 */
private val SystemGrayscale90 = Color(0xFF191A1C)

private val SystemGrayscale80 = Color(0xFF242529)

private val SystemGrayscale60 = Color(0xFF56595E)

private val SystemGrayscale40 = Color(0xFF8F939B)

private val SystemGrayscale30 = Color(0xFFC7C8CD)

private val SystemGrayscale20 = Color(0xFFE8E9EB)

private val SystemGrayscale10 = Color(0xFFF6F7F8)

private val SystemGrayscale00 = Color(0xFFFFFFFF)

private val SystemDetrimentalRegular = Color(0xFFDE3534)

private val SystemDetrimentalDark = Color(0xFFBB1C1B)

private val SystemDetrimentalExtraDark = Color(0xFFAC1615)

private val SystemDetrimentalLight = Color(0xFFFEF0F0)

private val SystemSuccessRegular = Color(0xFF108910)

private val SystemSuccessDark = Color(0xFF0D720D)

private val SystemSuccessExtraDark = Color(0xFF0A610A)

private val SystemSuccessLight = Color(0xFFE9FBE9)

private val SystemFeedbackAlertRegular = Color(0xFFFFA500)

private val SystemFeedbackAlertLight = Color(0xFFFFBE1D)

// Brand colors
private val BrandPrimaryRegular = Color(0xFF108910)

/**
 * Primary shades repeat the SystemSuccess values exactly (Regular 0xFF108910 and so on). They are
 * separate vals, so editing one set leaves the other unchanged.
 */
private val BrandPrimaryDark = Color(0xFF0D720D)

private val BrandPrimaryExtraDark = Color(0xFF0A610A)

private val BrandPrimaryLight = Color(0xFFE9FBE9)

private val BrandPrimaryExtraLight = Color(0xFFF6FDF6)

private val BrandSecondaryRegular = Color(0xFF003D29)

private val BrandSecondaryDark = Color(0xFF003121)

private val BrandSecondaryExtraDark = Color(0xFF001810)

private val BrandSecondaryLight = Color(0xFFEDF7F4)

private val BrandTertiaryRegular = Color(0xFFFAF1E5)

private val BrandTertiaryLight = Color(0xFFF7F5F0)

private val BrandTertiaryDark = Color(0xFFEFE9E1)

private val BrandHighlightRegular = Color(0xFF2B78C6)

private val BrandHighlightDark = Color(0xFF1F5A96)

private val BrandHighlightLight = Color(0xFFF2F8FF)

private val BrandMaxLight = Color(0xFFFFDC23)

/**
 * An alias rather than its own value, so it always follows SystemGrayscale80.
 */
private val BrandMaxDark = SystemGrayscale80

/**
 * Reads fall back to DefaultBaseColors when no value is provided.
 */
val LocalBaseColors = staticCompositionLocalOf<BaseColors> { DefaultBaseColors }
