/*
 * Adds extended brand palettes, loyalty, express and a numbered plus scale, as opaque ARGB
 * constants. It also declares a private composition local whose default is a newly built Colors().
 */
@file:SuppressLint("ComposeCompositionLocalUsage")
@file:JvmName("ColorsKt")

package com.instacart.design.compose.atoms.colors

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

internal val BrandLoyaltyRegular = Color(0xFFE97300)

internal val BrandLoyaltyDark = Color(0xFFBB5C05)

internal val BrandLoyaltyLight = Color(0xFFFFF5EB)

internal val BrandExpressRegular = Color(0xFFFFBE1D)

internal val BrandExpressDark = Color(0xFFFFA500)

internal val BrandExpressExtraDark = Color(0xFFBC5B12)

internal val BrandExpressLight = Color(0xFFFFF0BD)

/**
 * The public alert colors alias the express constants one step darker: alert Regular is express
 * Dark, and alert Light is express Regular.
 */
val SystemFeedbackAlertRegular = BrandExpressDark
val SystemFeedbackAlertLight = BrandExpressRegular

/**
 * The plus scale darkens as the number rises, from pale pink at 10 to near black at 80.
 */
internal val BrandPlus10 = Color(0xFFFFD7E8)

internal val BrandPlus20 = Color(0xFFF781C0)

internal val BrandPlus30 = Color(0xFFD93D97)

internal val BrandPlus40 = Color(0xFFB00074)

internal val BrandPlus50 = Color(0xFF750046)

internal val BrandPlus60 = Color(0xFF5E0038)

internal val BrandPlus70 = Color(0xFF46002A)

internal val BrandPlus80 = Color(0xFF17000E)

private val LocalColors = staticCompositionLocalOf { Colors() }
