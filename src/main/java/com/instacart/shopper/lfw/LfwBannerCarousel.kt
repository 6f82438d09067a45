/*
 * Describes a carousel of banners. Each banner has an initial style, an optional highlighted style
 * and an optional map layer id. Each style holds an optional rich-text title and subtitle,
 * background and border colors, leading and trailing icons and a deeplink. Any of these may be
 * null.
 */
package com.instacart.shopper.lfw

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.compose.text.AttributedText

data class LfwBannerCarousel(
    val highlightableBanners: ArrayList<HighlightableBanner>,
) {
    /**
     * A null highlighted value means the banner has no second style to switch to.
     */
    data class HighlightableBanner(
        val mapLayerId: Long?,
        val initial: DefaultBanner,
        val highlighted: DefaultBanner?,
    )

    data class DefaultBanner(
        val title: AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, AttributedText.OnClick?>?,
        val subtitle: AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, AttributedText.OnClick?>?,
        val background: ColorSpec?,
        val border: ColorSpec?,
        val leadingIcon: Icon?,
        val trailingIcon: Icon?,
        val deeplink: String?,
    )

    data class Icon(
        val icon: IconSlot,
        val tint: ColorSpec?,
    )
}
