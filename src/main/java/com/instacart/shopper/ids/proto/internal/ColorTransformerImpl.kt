package com.instacart.shopper.ids.proto.internal

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.colors.BrandExpressDark
import com.instacart.design.compose.atoms.colors.BrandExpressExtraDark
import com.instacart.design.compose.atoms.colors.BrandExpressLight
import com.instacart.design.compose.atoms.colors.BrandExpressRegular
import com.instacart.design.compose.atoms.colors.BrandLoyaltyDark
import com.instacart.design.compose.atoms.colors.BrandLoyaltyLight
import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.BrandPromotionalDark
import com.instacart.design.compose.atoms.colors.BrandPromotionalLight
import com.instacart.design.compose.atoms.colors.BrandPromotionalRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Lime
import com.instacart.design.compose.atoms.colors.internal.CustomerColorSpec
import com.instacart.shopper.ids.color.CartStarColorSpec
import com.instacart.shopper.ids.color.ShopperSemanticColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor

/**
 * Holds no state; all mapping lives in the companion, so callers use the static color function
 * without creating an instance.
 */
class ColorTransformerImpl : BaseTransformer {

  /**
   * Determines the appropriate color representation for a given [IDSColor] and theme.
   *
   * This function maps IDS color tokens to either **customer-facing** or **shopper-facing** colors,
   * depending on the theme parameter. It cascades through various design tokens including grayscale,
   * success/alert states, brand colors, promotional colors, and gamification colors.
   *
   * ## Theme Parameter ([forShoppers])
   *
   * The [forShoppers] parameter indicates whether the caller is the **app** (passing `true`) or
   * the **SDUI service** (passing `false`).
   *
   * **Color Type Returned:**
   * - `forShoppers = false` → Returns a [ColorSpec] token
   * - `forShoppers = true` → Returns a [SemanticColor] (or [ShopperSemanticColor] for express colors)
   * - Cart star colors return a [CartStarColorSpec] regardless of [forShoppers].
   *
   * @param color The [IDSColor] enum value indicating which color to retrieve.
   * @param forShoppers Indicates the wearer of this theme data.
   *                      - `true` if used by the Shopper app, otherwise `false` if used by the customer-facing SDUI server application.
   *                      This determines whether to return a customer [ColorSpec] or a shopper [SemanticColor].
   * @return An [Any] type representing the resolved color:
   *         - [ColorSpec] for customer-facing use cases.
   *         - [SemanticColor] for shopper-facing use cases.
   *         - `null` for unsupported or unmapped color tokens.
   *
   * @sample
   * ```kotlin
   * // For shopper app usage
   * val shopperColor = ColorTransformerImpl.color(IDSColor.IDS_COLOR_BRAND_PRIMARY_REGULAR, true)
   * // Returns: SemanticColor
   *
   * // For customer SDUI service usage
   * val customerColor = ColorTransformerImpl.color(IDSColor.IDS_COLOR_BRAND_PRIMARY_REGULAR, false)
   * // Returns: ColorSpec.BrandPrimaryRegular
   * ```
   *
   * ## Customer-facing colors (ColorSpec)
   * Used when `forShoppers = false`.
   *
   * - **System / UI Tokens**:
   *   - Grayscale (00–99)
   *   - Success / Detrimental / Alert tokens
   *
   * - **Brand Tokens**:
   *   - Primary, Secondary, Tertiary, Highlight
   *   - Promotional
   *   - Loyalty
   *   - Express brand
   *   - Gamification: Lime / Kale (customer versions)
   *
   * ## Shopper-facing colors (SemanticColor)
   * Used when `forShoppers = true`.
   *
   * - **System / UI Tokens**:
   *   - Grayscale (00–80)
   *   - Success / Detrimental / Alert tokens
   *
   * - **Brand Tokens**:
   *   - Primary, Secondary, Tertiary, Highlight
   *   - Promotional
   *   - Loyalty
   *   - Express brand
   *   - *Note:* Gamification colors (Lime / Kale) are **not supported** here and return `null`.
   *
   * @see IDSColor For all available color tokens.
   * @see SemanticColor For the shopper-facing color tokens.
   * @see CustomerColorSpec For the customer-facing color tokens
   */
  companion object {
    @JvmStatic
    fun color(color: IDSColor, forShoppers: Boolean): Any? {
      // The result type depends on both the token and forShoppers, so callers must check its
      // runtime type. Null means this token has no mapping for the requested side. Any IDSColor
      // not listed below also falls to else and yields null.
      return when (color) {
        // System Grayscale Mapping
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_99 -> if (forShoppers) null else ColorSpec.SystemGrayscale99
        // Grayscale 99 and 90 have no shopper counterpart and return null for shoppers. Only the
        // customer side maps them.
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_90 -> if (forShoppers) null else ColorSpec.SystemGrayscale90
        // Two tokens share one target here: 70 resolves to the 80 color on both sides. The caller
        // cannot tell 70 from 80 by the result.
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_80,
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_70 -> if (forShoppers) SemanticColor.SYSTEM_GRAYSCALE_80 else ColorSpec.SystemGrayscale80
        // Likewise, 50 resolves to the 60 color on both sides.
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_60,
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_50 -> if (forShoppers) SemanticColor.SYSTEM_GRAYSCALE_60 else ColorSpec.SystemGrayscale60
        // Grayscale 40 is customer-only; shoppers get null.
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_40 -> if (forShoppers) null else ColorSpec.SystemGrayscale40
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_30 -> if (forShoppers) SemanticColor.SYSTEM_GRAYSCALE_30 else ColorSpec.SystemGrayscale30
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_20 -> if (forShoppers) SemanticColor.SYSTEM_GRAYSCALE_20 else ColorSpec.SystemGrayscale20
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_10 -> if (forShoppers) SemanticColor.SYSTEM_GRAYSCALE_10 else ColorSpec.SystemGrayscale10
        IDSColor.IDS_COLOR_SYSTEM_GRAYSCALE_00 -> if (forShoppers) SemanticColor.SYSTEM_GRAYSCALE_00 else ColorSpec.SystemGrayscale00

        // System Success Mapping
        IDSColor.IDS_COLOR_SYSTEM_SUCCESS_REGULAR -> if (forShoppers) SemanticColor.SYSTEM_SUCCESS_REGULAR else ColorSpec.SystemSuccessRegular
        IDSColor.IDS_COLOR_SYSTEM_SUCCESS_DARK -> if (forShoppers) SemanticColor.SYSTEM_SUCCESS_DARK else ColorSpec.SystemSuccessDark
        // Extra dark success is customer-only. Shoppers get null, while every other success shade
        // maps on both sides.
        IDSColor.IDS_COLOR_SYSTEM_SUCCESS_EXTRA_DARK -> if (forShoppers) null else ColorSpec.SystemSuccessExtraDark
        IDSColor.IDS_COLOR_SYSTEM_SUCCESS_LIGHT -> if (forShoppers) SemanticColor.SYSTEM_SUCCESS_LIGHT else ColorSpec.SystemSuccessLight

        // System Detrimental/Alert Mapping
        IDSColor.IDS_COLOR_SYSTEM_DETRIMENTAL_REGULAR -> if (forShoppers) SemanticColor.SYSTEM_DETRIMENTAL_REGULAR else ColorSpec.SystemDetrimentalRegular
        IDSColor.IDS_COLOR_SYSTEM_DETRIMENTAL_DARK -> if (forShoppers) SemanticColor.SYSTEM_DETRIMENTAL_DARK else ColorSpec.SystemDetrimentalDark
        IDSColor.IDS_COLOR_SYSTEM_DETRIMENTAL_EXTRA_DARK -> if (forShoppers) SemanticColor.SYSTEM_DETRIMENTAL_EXTRA_DARK else ColorSpec.SystemDetrimentalExtraDark
        IDSColor.IDS_COLOR_SYSTEM_DETRIMENTAL_LIGHT -> if (forShoppers) SemanticColor.SYSTEM_DETRIMENTAL_LIGHT else ColorSpec.SystemDetrimentalLight

        // Brand Primary Mapping
        IDSColor.IDS_COLOR_BRAND_PRIMARY_REGULAR -> if (forShoppers) SemanticColor.BRAND_PRIMARY_REGULAR else ColorSpec.BrandPrimaryRegular
        IDSColor.IDS_COLOR_BRAND_PRIMARY_DARK -> if (forShoppers) SemanticColor.BRAND_PRIMARY_DARK else ColorSpec.BrandPrimaryDark
        IDSColor.IDS_COLOR_BRAND_PRIMARY_EXTRA_DARK -> if (forShoppers) SemanticColor.BRAND_PRIMARY_EXTRA_DARK else ColorSpec.BrandPrimaryExtraDark
        // Primary light is customer-only. Shoppers get null, unlike the other three primary
        // shades.
        IDSColor.IDS_COLOR_BRAND_PRIMARY_LIGHT -> if (forShoppers) null else ColorSpec.BrandPrimaryLight

        // Brand Secondary Mapping
        IDSColor.IDS_COLOR_BRAND_SECONDARY_REGULAR -> if (forShoppers) SemanticColor.BRAND_SECONDARY_REGULAR else ColorSpec.BrandSecondaryRegular
        IDSColor.IDS_COLOR_BRAND_SECONDARY_DARK -> if (forShoppers) SemanticColor.BRAND_SECONDARY_DARK else ColorSpec.BrandSecondaryDark
        IDSColor.IDS_COLOR_BRAND_SECONDARY_LIGHT -> if (forShoppers) SemanticColor.BRAND_SECONDARY_LIGHT else ColorSpec.BrandSecondaryLight

        // Brand Tertiary Mapping
        IDSColor.IDS_COLOR_BRAND_TERTIARY_REGULAR -> if (forShoppers) SemanticColor.TERTIARY_REGULAR else ColorSpec.BrandTertiaryRegular
        // Tertiary dark is customer-only; shoppers get null. The regular and light shopper
        // tertiary tokens are named without the BRAND_ prefix.
        IDSColor.IDS_COLOR_BRAND_TERTIARY_DARK -> if (forShoppers) null else ColorSpec.BrandTertiaryDark
        IDSColor.IDS_COLOR_BRAND_TERTIARY_LIGHT -> if (forShoppers) SemanticColor.TERTIARY_LIGHT else ColorSpec.BrandTertiaryLight

        // Brand Highlight Mapping
        IDSColor.IDS_COLOR_BRAND_HIGHLIGHT_REGULAR -> if (forShoppers) SemanticColor.BRAND_HIGHLIGHT_REGULAR else ColorSpec.BrandHighlightRegular
        IDSColor.IDS_COLOR_BRAND_HIGHLIGHT_DARK -> if (forShoppers) SemanticColor.BRAND_HIGHLIGHT_DARK else ColorSpec.BrandHighlightDark
        IDSColor.IDS_COLOR_BRAND_HIGHLIGHT_LIGHT -> if (forShoppers) SemanticColor.BRAND_HIGHLIGHT_LIGHT else ColorSpec.BrandHighlightLight

        // Brand Promotional Mapping
        IDSColor.IDS_COLOR_BRAND_PROMOTIONAL_REGULAR -> if (forShoppers) SemanticColor.BRAND_PROMOTIONAL_REGULAR else ColorSpec.BrandPromotionalRegular
        IDSColor.IDS_COLOR_BRAND_PROMOTIONAL_DARK -> if (forShoppers) SemanticColor.BRAND_PROMOTIONAL_DARK else ColorSpec.BrandPromotionalDark
        IDSColor.IDS_COLOR_BRAND_PROMOTIONAL_LIGHT -> if (forShoppers) SemanticColor.BRAND_PROMOTIONAL_LIGHT else ColorSpec.BrandPromotionalLight

        // Brand Loyalty Mapping
        IDSColor.IDS_COLOR_BRAND_LOYALTY_REGULAR -> if (forShoppers) SemanticColor.BRAND_LOYALTY_REGULAR else ColorSpec.BrandLoyaltyRegular
        IDSColor.IDS_COLOR_BRAND_LOYALTY_DARK -> if (forShoppers) SemanticColor.BRAND_LOYALTY_DARK else ColorSpec.BrandLoyaltyDark
        IDSColor.IDS_COLOR_BRAND_LOYALTY_LIGHT -> if (forShoppers) SemanticColor.BRAND_LOYALTY_LIGHT else ColorSpec.BrandLoyaltyLight

        // Express Mapping
        IDSColor.IDS_COLOR_BRAND_EXPRESS_REGULAR -> if (forShoppers) ShopperSemanticColor.BRAND_EXPRESS_REGULAR else ColorSpec.BrandExpressRegular
        // For shoppers, this and the other express shades resolve to ShopperSemanticColor, not
        // SemanticColor. A type check that covers only SemanticColor will miss all four.
        IDSColor.IDS_COLOR_BRAND_EXPRESS_DARK -> if (forShoppers) ShopperSemanticColor.BRAND_EXPRESS_DARK else ColorSpec.BrandExpressDark
        IDSColor.IDS_COLOR_BRAND_EXPRESS_EXTRA_DARK -> if (forShoppers) ShopperSemanticColor.BRAND_EXPRESS_EXTRA_DARK else ColorSpec.BrandExpressExtraDark
        IDSColor.IDS_COLOR_BRAND_EXPRESS_LIGHT -> if (forShoppers) ShopperSemanticColor.BRAND_EXPRESS_LIGHT else ColorSpec.BrandExpressLight

        // Gamification Colors
        IDSColor.IDS_COLOR_BRAND_LIME -> if (forShoppers) null else ColorSpec.Lime
        // Kale has no ColorSpec of its own. Customers get the same value as
        // IDS_COLOR_BRAND_SECONDARY_REGULAR, and shoppers get null, as for lime.
        IDSColor.IDS_COLOR_BRAND_KALE -> if (forShoppers) null else ColorSpec.BrandSecondaryRegular

        // Cart star colors ignore forShoppers. Both sides get the same CartStarColorSpec, the only
        // result type shared by the app and the SDUI service.
        IDSColor.IDS_COLOR_CART_STAR_GOLD -> CartStarColorSpec.Gold
        IDSColor.IDS_COLOR_CART_STAR_PLATINUM -> CartStarColorSpec.Platinum
        IDSColor.IDS_COLOR_CART_STAR_DIAMOND -> CartStarColorSpec.Diamond

        else -> null
      }
    }
  }

}
