/*
 * Fills a Branding builder with design-system colours, each turned into a packed ARGB Int by
 * toArgb. As a function object, it can be passed straight to apply on a new Branding.Builder
 * before build, which is how ConfigurationScopeAction uses it.
 */
package com.instacart.shopper.garsavex

import androidx.compose.ui.graphics.toArgb
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.colors.SystemSuccessRegular
import com.garsavex.Branding

// Applies the design system colours to the Garsavex branding.
internal object BrandingBuilderAction : (Branding.Builder) -> Unit {
  /**
   * Three slots, logo, cameraOverlay and outline, get the literal 0 instead of a converted colour.
   * The other slots reuse the same three design tokens, and primary and secondary share one.
   */
  override fun invoke(builder: Branding.Builder) {
    builder.logo = 0
    builder.primary = SystemSuccessRegular.toArgb()
    builder.onPrimary = SystemGrayscale00.toArgb()
    builder.secondary = SystemSuccessRegular.toArgb()
    builder.onSecondary = SystemGrayscale80.toArgb()
    builder.background = SystemGrayscale00.toArgb()
    builder.onBackground = SystemGrayscale80.toArgb()
    builder.onBackgroundSecondary = SystemGrayscale80.toArgb()
    builder.cameraOverlay = 0
    builder.onCameraOverlay = SystemGrayscale00.toArgb()
    builder.outline = 0
    builder.error = SystemGrayscale80.toArgb()
    builder.success = SystemGrayscale80.toArgb()
  }
}
