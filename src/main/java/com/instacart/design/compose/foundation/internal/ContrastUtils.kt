/*
 * Adjusts a text color for high-contrast mode. The color is converted to Oklab, an adjustment is
 * chosen from its lightness and its contrast against black or white, and that adjustment is
 * applied to the Oklab copy. The composable overload reads the mode and the fallback from
 * composition locals.
 */
package com.instacart.design.compose.foundation.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import com.instacart.design.compose.LocalHighContrastMode
import com.instacart.design.compose.atoms.colors.LocalBaseColors
import org.jetbrains.annotations.TestOnly

@Composable
@TestOnly
internal fun Color.adjustTextColor(): Color {
  return adjustTextColor(isHighContrast = LocalHighContrastMode.current, fallback = LocalBaseColors.current.defaultColor)
}

@TestOnly
internal fun Color.adjustTextColor(fallback: Color, isHighContrast: Boolean): Color {
  // In Oklab the first component holds the lightness
  val normalized = this.convert(ColorSpaces.Oklab)

  // Lightness of exactly 0 or 1 is never adjusted, and outside high-contrast mode no color is
  // adjusted.
  when (normalized.red) {
    1f, 0f -> ColorAdjustment.None
    else -> when {
      isHighContrast -> when {
        // A light color whose contrast with black is under 4.7 is lightened, and a dark color
        // under 4.7 against white is darkened.
        normalized.red >= .5 && ColorUtils.calculateContrast(normalized.toArgb(), Color.Black.toArgb()) < 4.7f -> ColorAdjustment.Lighten
        normalized.red < .5f && ColorUtils.calculateContrast(normalized.toArgb(), Color.White.toArgb()) < 4.7f -> ColorAdjustment.Darken
        else -> ColorAdjustment.None
      }
      else -> ColorAdjustment.None
    }
  }.let {
    return when (it) {
      // Darken halves lightness, so 0.4 becomes 0.2. Lighten multiplies by 1.5, so 0.6 becomes
      // 0.9, and 0.8 is capped from 1.2 to 1.0.
      ColorAdjustment.Darken -> normalized.copy(red = normalized.red / 2f)
      ColorAdjustment.Lighten -> normalized.copy(red = (normalized.red * (1 + 1 / 2f)).coerceAtMost(1.0f))
      // Otherwise the receiver is returned, or the fallback if it is Color.Unspecified.
      ColorAdjustment.None -> if (this == Color.Unspecified) fallback else this
    }
  }
}

private enum class ColorAdjustment {
  Darken,
  Lighten,
  None
}
