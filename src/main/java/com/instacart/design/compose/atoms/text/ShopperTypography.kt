/*
 * Assembles the shopper Typography by mapping each slot to the ShopperTextStyles entry of the same
 * name, except that both desktop slots reuse Headline.
 */
@file:SuppressLint("ComposeCompositionLocalUsage")

package com.instacart.design.compose.atoms.text

import android.annotation.SuppressLint
import com.instacart.design.compose.atoms.Typography

private val defaultTypography = Typography.Default

/**
 * accentRegularDesktop and emphasizedDesktop both take Headline, so they render at 25 sp semibold
 * with a 32 sp line height.
 */
val ShopperTypography =
    Typography(
        headline = ShopperTextStyles.Headline,
        title = ShopperTextStyles.Title,
        subtitle = ShopperTextStyles.Subtitle,
        bodyRegular = ShopperTextStyles.BodyRegular,
        bodyEmphasized = ShopperTextStyles.BodyEmphasized,
        bodyStrikethrough = ShopperTextStyles.BodyStrikethrough,
        bodyLink = ShopperTextStyles.BodyLink,
        accentRegular = ShopperTextStyles.AccentRegular,
        accentEmphasized = ShopperTextStyles.AccentEmphasized,
        accentLink = ShopperTextStyles.AccentLink,
        accentRegularDesktop = ShopperTextStyles.Headline,
        emphasizedDesktop = ShopperTextStyles.Headline
    )
