@file:SuppressLint("ComposeCompositionLocalUsage")
@file:JvmName("ColorsKt")

package com.instacart.design.compose.atoms.colors

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

private val BrandLoyaltyRegular = Color(0xFFE97300)

private val BrandLoyaltyDark = Color(0xFFBB5C05)

private val BrandLoyaltyLight = Color(0xFFFFF5EB)

private val BrandExpressRegular = Color(0xFFFFBE1D)

private val BrandExpressDark = Color(0xFFFFA500)

private val BrandExpressExtraDark = Color(0xFFBC5B12)

private val BrandExpressLight = Color(0xFFFFF0BD)

/**
 * Public aliases of the Express shades, so alert Regular is 0xFFFFA500 and Light is 0xFFFFBE1D.
 * Editing the Express vals changes them too.
 */
val SystemFeedbackAlertRegular = BrandExpressDark
val SystemFeedbackAlertLight = BrandExpressRegular

/**
 * The Plus scale darkens as the number rises, from 0xFFFFD7E8 at 10 to 0xFF17000E at 80.
 */
private val BrandPlus10 = Color(0xFFFFD7E8)

private val BrandPlus20 = Color(0xFFF781C0)

private val BrandPlus30 = Color(0xFFD93D97)

private val BrandPlus40 = Color(0xFFB00074)

private val BrandPlus50 = Color(0xFF750046)

private val BrandPlus60 = Color(0xFF5E0038)

private val BrandPlus70 = Color(0xFF46002A)

private val BrandPlus80 = Color(0xFF17000E)

/**
 * Private, so only this file can provide or read it.
 */
private val LocalColors = staticCompositionLocalOf { Colors() }
