/*
 * Holds one set of named palette colors for the design system's Compose theme, each a Color
 * property whose default comes from a top-level color constant. The class implements BaseColors by
 * overriding most of its properties, and adds further brand and feedback colors that only this
 * type exposes. Because it is a data class, a caller can start from Default and use copy to swap
 * selected colors while keeping the rest.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

/**
 * Three role colors reuse palette constants instead of having their own: backgroundColor and
 * surfaceColor both default to SystemGrayscale00, and defaultColor defaults to SystemGrayscale80.
 * The promotional trio reads from LegacyColors, and the five brandPlus names map to numbered
 * steps, so brandPlusExtraLight is BrandPlus10 and brandPlusExtraDark is BrandPlus70. Properties
 * without override, such as systemFeedbackAlertLight, are reachable only through a Colors
 * reference, not through BaseColors.
 */
data class Colors(
    override val systemGrayscale99: Color = SystemGrayscale99,
    override val systemGrayscale90: Color = SystemGrayscale90,
    override val systemGrayscale80: Color = SystemGrayscale80,
    override val systemGrayscale60: Color = SystemGrayscale60,
    override val systemGrayscale40: Color = SystemGrayscale40,
    override val systemGrayscale30: Color = SystemGrayscale30,
    override val systemGrayscale20: Color = SystemGrayscale20,
    override val systemGrayscale10: Color = SystemGrayscale10,
    override val systemGrayscale00: Color = SystemGrayscale00,
    override val systemSuccessRegular: Color = SystemSuccessRegular,
    override val systemSuccessDark: Color = SystemSuccessDark,
    override val systemSuccessExtraDark: Color = SystemSuccessExtraDark,
    override val systemSuccessLight: Color = SystemSuccessLight,
    override val systemDetrimentalRegular: Color = SystemDetrimentalRegular,
    override val systemDetrimentalDark: Color = SystemDetrimentalDark,
    override val systemDetrimentalExtraDark: Color = SystemDetrimentalExtraDark,
    override val systemDetrimentalLight: Color = SystemDetrimentalLight,
    override val systemFeedbackAlertRegular: Color = SystemFeedbackAlertRegular,
    val systemFeedbackAlertLight: Color = SystemFeedbackAlertLight,
    override val brandPrimaryRegular: Color = BrandPrimaryRegular,
    override val brandPrimaryDark: Color = BrandPrimaryDark,
    override val brandPrimaryExtraDark: Color = BrandPrimaryExtraDark,
    override val brandPrimaryLight: Color = BrandPrimaryLight,
    val brandPrimaryExtraLight: Color = BrandPrimaryExtraLight,
    override val brandSecondaryRegular: Color = BrandSecondaryRegular,
    override val brandSecondaryDark: Color = BrandSecondaryDark,
    val brandSecondaryExtraDark: Color = BrandSecondaryExtraDark,
    override val brandSecondaryLight: Color = BrandSecondaryLight,
    override val brandTertiaryRegular: Color = BrandTertiaryRegular,
    override val brandTertiaryLight: Color = BrandTertiaryLight,
    override val brandTertiaryDark: Color = BrandTertiaryDark,
    override val brandHighlightRegular: Color = BrandHighlightRegular,
    override val brandHighlightDark: Color = BrandHighlightDark,
    override val brandHighlightLight: Color = BrandHighlightLight,
    override val brandMaxLight: Color = BrandMaxLight,
    override val brandMaxDark: Color = BrandMaxDark,
    override val backgroundColor: Color = SystemGrayscale00,
    override val surfaceColor: Color = SystemGrayscale00,
    override val defaultColor: Color = SystemGrayscale80,
    val brandPromotionalRegular: Color = LegacyColors.BrandPromotionalRegular,
    val brandPromotionalDark: Color = LegacyColors.BrandPromotionalDark,
    val brandPromotionalLight: Color = LegacyColors.BrandPromotionalLight,
    val brandLoyaltyRegular: Color = BrandLoyaltyRegular,
    val brandLoyaltyDark: Color = BrandLoyaltyDark,
    val brandLoyaltyLight: Color = BrandLoyaltyLight,
    val brandExpressRegular: Color = BrandExpressRegular,
    val brandExpressDark: Color = BrandExpressDark,
    val brandExpressExtraDark: Color = BrandExpressExtraDark,
    val brandExpressLight: Color = BrandExpressLight,
    val brandPlusExtraLight: Color = BrandPlus10,
    val brandPlusLight: Color = BrandPlus40,
    val brandPlusRegular: Color = BrandPlus50,
    val brandPlusDark: Color = BrandPlus60,
    val brandPlusExtraDark: Color = BrandPlus70
) : BaseColors {
  companion object {
    @JvmField
    val Default = Colors()
  }
}
