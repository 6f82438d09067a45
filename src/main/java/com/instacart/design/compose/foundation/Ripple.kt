package com.instacart.design.compose.foundation

import android.annotation.SuppressLint
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Ripple indication whose color and alphas follow [LocalRippleConfiguration] unless [color] is
 * specified. Being a node factory, it is created outside composition and can be shared.
 */
fun ripple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified
): RippleNodeFactory = RippleNodeFactory(bounded, radius, color)

/**
 * The ripple configuration of the current theme. Providing null turns ripples off.
 */
@SuppressLint("ComposeCompositionLocalUsage")
internal val LocalRippleConfiguration = compositionLocalOf<RippleConfiguration?> { RippleConfiguration() }
