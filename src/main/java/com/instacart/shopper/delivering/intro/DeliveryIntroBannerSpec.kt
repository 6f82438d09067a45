/*
 * Holds a banner's text, its optional text and background colours and its leading icon as plain
 * data, plus one group-order preset. That preset puts the regular brand highlight colour on the
 * text and icon, over the light highlight background.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.delivering.intro.impl.R

/**
 * A null textColor or background makes DeliveryIntroBanner use an unspecified colour or no fill.
 */
data class DeliveryIntroBannerSpec(
    val text: ResourceText,
    val textColor: DesignColor?,
    val background: DesignColor?,
    val leadingIcon: BannerIconSpec
) {
    companion object {
        val groupOrderBanner = DeliveryIntroBannerSpec(
            text = ResourceText(R.string.group_order_banner_text),
            background = ColorSpec.BrandHighlightLight,
            textColor = ColorSpec.BrandHighlightRegular,
            leadingIcon = BannerIconSpec(
                icon = Icons.Team,
                color = ColorSpec.BrandHighlightRegular
            )
        )
    }
}
