/*
 * Defines ColorSpec, a color reference that becomes a Compose Color only when it is read inside
 * composition, plus a companion catalog of named specs. Most entries are DesignColor instances
 * built from a lambda that picks one field of its argument, so the palette in use decides the
 * concrete color at read time. Several names point at the same palette field, so changing that
 * field moves all of them together. Background and Surface are exposed as BackgroundColor and
 * SurfaceColor instances instead of lambdas.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.internal.BackgroundColor
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.colors.internal.SurfaceColor

/**
 * Use this representation to pass colors as parameter or receiver. They get resolved at runtime when we have access
 * to a colors palette.
 */
interface ColorSpec {
  /**
   * This is the only abstract member, and the value property below forwards to it, so an
   * implementation needs to define this function alone.
   */
  @Composable
  fun value(): Color

  /**
   * The same resolved color as [value], read as a property.
   */
  val value: Color
    /**
     * The getter is composable, so the property, like the function, can only be read from
     * composable code.
     */
    @Composable get() = value()

  companion object {
    // The grayscale steps run from 99 down to 00, and each one reads the palette field with the
    // same number.
    val SystemGrayscale99: DesignColor = DesignColor { it.systemGrayscale99 }
    val SystemGrayscale90: DesignColor = DesignColor { it.systemGrayscale90 }
    val SystemGrayscale80: DesignColor = DesignColor { it.systemGrayscale80 }
    val SystemGrayscale60: DesignColor = DesignColor { it.systemGrayscale60 }
    val SystemGrayscale40: DesignColor = DesignColor { it.systemGrayscale40 }
    val SystemGrayscale30: DesignColor = DesignColor { it.systemGrayscale30 }
    val SystemGrayscale20: DesignColor = DesignColor { it.systemGrayscale20 }
    val SystemGrayscale10: DesignColor = DesignColor { it.systemGrayscale10 }
    val SystemGrayscale00: DesignColor = DesignColor { it.systemGrayscale00 }

    /** Dividers: the regular line between rows, and the stronger one that closes a section. */
    val SystemDividerRegular: DesignColor = DesignColor { it.systemGrayscale20 }
    // This reads systemGrayscale30, one step past the systemGrayscale20 used by the regular
    // divider.
    val SystemDividerOut: DesignColor = DesignColor { it.systemGrayscale30 }

    val SystemSuccessRegular: DesignColor = DesignColor { it.systemSuccessRegular }
    val SystemSuccessDark: DesignColor = DesignColor { it.systemSuccessDark }
    val SystemSuccessExtraDark: DesignColor = DesignColor { it.systemSuccessExtraDark }
    val SystemSuccessLight: DesignColor = DesignColor { it.systemSuccessLight }

    val SystemDetrimentalRegular: DesignColor = DesignColor { it.systemDetrimentalRegular }
    val SystemDetrimentalDark: DesignColor = DesignColor { it.systemDetrimentalDark }
    val SystemDetrimentalExtraDark: DesignColor = DesignColor { it.systemDetrimentalExtraDark }
    val SystemDetrimentalLight: DesignColor = DesignColor { it.systemDetrimentalLight }

    val SystemFeedbackAlertRegular: DesignColor = DesignColor { it.systemFeedbackAlertRegular }

    val BrandPrimaryRegular: DesignColor = DesignColor { it.brandPrimaryRegular }
    val BrandPrimaryDark: DesignColor = DesignColor { it.brandPrimaryDark }
    val BrandPrimaryExtraDark: DesignColor = DesignColor { it.brandPrimaryExtraDark }
    val BrandPrimaryLight: DesignColor = DesignColor { it.brandPrimaryLight }

    val BrandSecondaryRegular: DesignColor = DesignColor { it.brandSecondaryRegular }
    val BrandSecondaryDark: DesignColor = DesignColor { it.brandSecondaryDark }
    val BrandSecondaryLight: DesignColor = DesignColor { it.brandSecondaryLight }

    val BrandTertiaryRegular: DesignColor = DesignColor { it.brandTertiaryRegular }
    val BrandTertiaryLight: DesignColor = DesignColor { it.brandTertiaryLight }
    val BrandTertiaryDark: DesignColor = DesignColor { it.brandTertiaryDark }

    val BrandHighlightRegular: DesignColor = DesignColor { it.brandHighlightRegular }
    val BrandHighlightDark: DesignColor = DesignColor { it.brandHighlightDark }
    val BrandHighlightLight: DesignColor = DesignColor { it.brandHighlightLight }

    private val BrandMaxLight: DesignColor = DesignColor { it.brandMaxLight }
    val BrandMaxDark: DesignColor = DesignColor { it.brandMaxDark }

    // These hold the BackgroundColor and SurfaceColor instances rather than a palette lambda, so
    // how they resolve is defined in those types.
    val Background: BackgroundColor = BackgroundColor
    val Surface: SurfaceColor = SurfaceColor

    // TextRegular and SystemContentDefaultDark below read this same defaultColor field.
    val Default: DesignColor = DesignColor { it.defaultColor }

    /** Token names some screens use, on the palette entries they match. */
    val InteractivePrimaryOnRegular: DesignColor = DesignColor { it.brandPrimaryRegular }
    val TextRegular: DesignColor = DesignColor { it.defaultColor }
    val SystemContentDefaultDark: DesignColor = DesignColor { it.defaultColor }
    // This reads systemDetrimentalDark, so it resolves to the same color as SystemDetrimentalDark
    // and is not a separate bold shade.
    val SystemDetrimentalBold: DesignColor = DesignColor { it.systemDetrimentalDark }
    // This reads systemGrayscale20, the same field as SystemGrayscale20 and SystemDividerRegular,
    // and has nothing to do with the Surface entry above.
    val SurfaceNeutral: DesignColor = DesignColor { it.systemGrayscale20 }
  }
}
