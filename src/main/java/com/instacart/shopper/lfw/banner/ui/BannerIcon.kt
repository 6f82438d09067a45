/*
 * Models a banner icon as either a tinted design-system icon slot or an image URL with an optional
 * icon tag that has its own color and background.
 */
package com.instacart.shopper.lfw.banner.ui

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

sealed class BannerIcon {

    data class Icon(
        val icon: IconSlot,
        val color: ColorSpec
    ) : BannerIcon()

    data class UrlIcon(
        val url: String,
        val iconTag: IconTag?
    ) : BannerIcon() {
        data class IconTag(
            val icon: IconSlot,
            val color: ColorSpec,
            val background: ColorSpec,
        )
    }
}
