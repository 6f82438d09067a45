/*
 * Holds a top banner's header text, colors, icon options, deeplink and type. toTopBannerRow picks
 * iconUrl before icon and uses drawableTint only for the drawable icon. The nested IconTag
 * supplies the icon and colors of the tag attached to a URL icon.
 */
package com.instacart.shopper.batch.evaluation.common

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.lfw.banner.ISBanner

data class SheetTopBannerData(
    val headerData: HeaderData,
    val bannerData: ISBanner,
    val textColor: ColorSpec,
    val backgroundTint: ColorSpec,
    val icon: Icons?,
    val drawableTint: ColorSpec,
    val iconUrl: String?,
    val iconTag: IconTag?,
    val deeplink: String?,
    val type: String?,
) {
    data class IconTag(
        val icon: Icons,
        val color: ColorSpec,
        val background: ColorSpec
    )
}
