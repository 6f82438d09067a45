/*
 * Turns SheetTopBannerData into a DefaultBannerSpec and wraps it in a ComposeEpoxyModel with id
 * "top_banner". That model draws the factory's DefaultBanner with horizontal keyline padding. The
 * title and subtitle are both tinted with textColor. A URL icon takes precedence over a drawable
 * icon, and a deeplink adds both a trailing chevron and a click handler.
 */
package com.instacart.shopper.batch.evaluation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.lfw.banner.ui.BannerIcon
import com.instacart.shopper.lfw.banner.ui.BannersFactory
import com.instacart.shopper.lfw.banner.ui.BannersFactoryImpl
import com.instacart.shopper.lfw.banner.ui.DefaultBannerSpec

/**
 * The emitted BannerActionData pairs the deeplink with this banner's type.
 */
internal fun SheetTopBannerData.toTopBannerRow(
    bannersFactory: BannersFactory,
    emitEvent: (BannerActionData) -> Unit,
): ComposeEpoxyModel<DefaultBannerSpec> {
    return ComposeEpoxyModel(
        spec = run {
            // Arguments are positional, so their order must follow DefaultBannerSpec's
            // constructor; the sixth argument is passed as null.
            DefaultBannerSpec(
                headerData.title.toTextSpec(),
                textColor,
                headerData.subTitle.toTextSpec(),
                textColor,
                backgroundTint,
                null,
                iconUrl?.let {
                    // The URL icon is built whenever iconUrl is set, and the tag is attached only
                    // if iconTag is non-null. Example: iconUrl set with iconTag null gives
                    // UrlIcon(url, iconTag = null).
                    iconTag?.let {
                        BannerIcon.UrlIcon.IconTag(
                            icon = iconTag.icon,
                            color = iconTag.color,
                            background = iconTag.background,
                        )
                    }.let {  iconTag ->
                        BannerIcon.UrlIcon(url = iconUrl, iconTag = iconTag)
                    }
                } ?: icon?.let {
                    // This branch is reached only when iconUrl is null. If icon is also null, the
                    // icon argument becomes null.
                    BannerIcon.Icon(icon, color = drawableTint)
                },
                deeplink?.let {
                    // The chevron and the click handler share the same deeplink null check, so
                    // they are both present or both absent.
                    BannerIcon.Icon(icon = Icons.ChevronRight, color = textColor)
                },
                deeplink?.let { { emitEvent(BannerActionData(it, type)) } }
            )
        },
        isMatchParent = false,
    ) { data ->
        (bannersFactory as BannersFactoryImpl).DefaultBanner(
            modifier = Modifier.padding(horizontal = Keyline),
            spec = data
        )
    }.also { it.id("top_banner") }
}
