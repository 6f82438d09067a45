package com.instacart.shopper.garsavex

import androidx.compose.ui.graphics.toArgb
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.colors.SystemSuccessRegular
import com.garsavex.Branding

// Applies the design system colours to the Garsavex branding.
internal object BrandingBuilderAction : (Branding.Builder) -> Unit {
  /**
   * Colours are stored as packed ARGB Ints through toArgb, because these builder fields take Int
   * rather than Compose Color. Each call overwrites the same fields, so applying it again gives
   * the same branding.
   */
  override fun invoke(builder: Branding.Builder) {
    builder.o = 0
    builder.a = SystemSuccessRegular.toArgb()
    builder.i = SystemGrayscale00.toArgb()
    builder.b = SystemSuccessRegular.toArgb()
    builder.j = SystemGrayscale80.toArgb()
    builder.c = SystemGrayscale00.toArgb()
    builder.d = SystemGrayscale80.toArgb()
    builder.e = SystemGrayscale80.toArgb()
    builder.g = 0
    builder.h = SystemGrayscale00.toArgb()
    builder.k = 0
    builder.m = SystemGrayscale80.toArgb()
    builder.l = SystemGrayscale80.toArgb()
  }
}
