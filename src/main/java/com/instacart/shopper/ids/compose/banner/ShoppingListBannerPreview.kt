/*
 * Shows one sample banner in the IDE preview, wrapped in the shopper preview theme.
 */
package com.instacart.shopper.ids.compose.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

/**
 * The sample fills every spec field, including the optional icon. It uses the same dark brand
 * color for the text and the icon tint, over a light tertiary background.
 */
private val shoppingListBannerLambda: @Composable () -> Unit = {
    ShoppingListBanner(
        spec = ShoppingListBannerSpec(
            text = "Customers now have to add items directly instead of shoppers."
                .toTextSpec(),
            textColor = ColorSpec.BrandMaxDark,
            backgroundTint = ColorSpec.BrandTertiaryLight,
            bannerIcon = Icons.Insight.customize(ColorSpec.BrandMaxDark)
        ),
    )
}

@Composable
@Preview
private fun ShoppingListBannerPreview() = PreviewThemeShopper(shoppingListBannerLambda)
