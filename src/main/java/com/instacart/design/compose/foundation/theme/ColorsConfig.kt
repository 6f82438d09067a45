/*
 * Holds the full color palette for a Compose theme as one immutable value. It groups brand color
 * families (primary, secondary, tertiary, highlight, promotional, max, loyalty, express, plus) in
 * graded shades, plus background and surface colors. Because it is a data class, two palettes with
 * the same colors are equal, and copy() can derive a variant that changes only a few shades.
 */
package com.instacart.design.compose.foundation.theme

import androidx.compose.ui.graphics.Color

/**
 * No parameter has a default value, so building a palette means passing all 34 colors by name. The
 * shade names within a family differ: primary has five steps, while max has only light and dark.
 */
data class ColorsConfig(
    val brandPrimaryRegular: Color,
    val brandPrimaryDark: Color,
    val brandPrimaryExtraDark: Color,
    val brandPrimaryLight: Color,
    val brandPrimaryExtraLight: Color,

    val brandSecondaryRegular: Color,
    val brandSecondaryDark: Color,
    val brandSecondaryExtraDark: Color,
    val brandSecondaryLight: Color,

    val brandTertiaryRegular: Color,
    val brandTertiaryLight: Color,
    val brandTertiaryDark: Color,

    val brandHighlightRegular: Color,
    val brandHighlightDark: Color,
    val brandHighlightLight: Color,

    val brandPromotionalRegular: Color,
    val brandPromotionalDark: Color,
    val brandPromotionalLight: Color,

    val brandMaxLight: Color,
    val brandMaxDark: Color,

    val brandLoyaltyRegular: Color,
    val brandLoyaltyDark: Color,
    val brandLoyaltyLight: Color,

    val brandExpressRegular: Color,
    val brandExpressDark: Color,
    val brandExpressExtraDark: Color,
    val brandExpressLight: Color,

    val brandPlusExtraLight: Color,
    val brandPlusLight: Color,
    val brandPlusRegular: Color,
    val brandPlusDark: Color,
    val brandPlusExtraDark: Color,

    val backgroundColor: Color,
    val surfaceColor: Color,
) {
    /**
     * The companion holds a shared fallback palette that needs no real color values.
     */
    companion object {
        /**
         * Sets every slot to Color.Unspecified, whose isSpecified is false. Many Compose APIs
         * treat that value as "no color given" and fall back to their own default, so this palette
         * alone adds no brand colors.
         */
        val Default = ColorsConfig(
            brandPrimaryRegular = Color.Unspecified,
            brandPrimaryDark = Color.Unspecified,
            brandPrimaryExtraDark = Color.Unspecified,
            brandPrimaryLight = Color.Unspecified,
            brandPrimaryExtraLight = Color.Unspecified,

            brandSecondaryRegular = Color.Unspecified,
            brandSecondaryDark = Color.Unspecified,
            brandSecondaryExtraDark = Color.Unspecified,
            brandSecondaryLight = Color.Unspecified,

            brandTertiaryRegular = Color.Unspecified,
            brandTertiaryDark = Color.Unspecified,
            brandTertiaryLight = Color.Unspecified,

            brandHighlightRegular = Color.Unspecified,
            brandHighlightDark = Color.Unspecified,
            brandHighlightLight = Color.Unspecified,

            brandPromotionalRegular = Color.Unspecified,
            brandPromotionalDark = Color.Unspecified,
            brandPromotionalLight = Color.Unspecified,

            brandMaxLight = Color.Unspecified,
            brandMaxDark = Color.Unspecified,

            brandLoyaltyRegular = Color.Unspecified,
            brandLoyaltyDark = Color.Unspecified,
            brandLoyaltyLight = Color.Unspecified,

            brandExpressRegular = Color.Unspecified,
            brandExpressDark = Color.Unspecified,
            brandExpressExtraDark = Color.Unspecified,
            brandExpressLight = Color.Unspecified,

            brandPlusExtraLight = Color.Unspecified,
            brandPlusLight = Color.Unspecified,
            brandPlusRegular = Color.Unspecified,
            brandPlusDark = Color.Unspecified,
            brandPlusExtraDark = Color.Unspecified,
            backgroundColor = Color.Unspecified,
            surfaceColor = Color.Unspecified,
        )
    }
}
