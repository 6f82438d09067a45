/*
 * Turns a carousel model into a BannerCarouselSpec and renders it through the factory. Each banner
 * becomes one element. A banner whose map layer id matches the selected id gets its highlighted
 * content, a 2dp border instead of 1dp, and a scroll key. Banners with a deeplink get a click
 * handler that sends NavigateEvent through the events callback. The factory is cast to
 * BannersFactoryImpl to render, so any other BannersFactory implementation throws a
 * ClassCastException here.
 */
package com.instacart.shopper.lfw.dashboard.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.lfw.LfwBannerCarousel
import com.instacart.shopper.lfw.banner.ui.BannerCarouselSpec
import com.instacart.shopper.lfw.banner.ui.BannerIcon
import com.instacart.shopper.lfw.banner.ui.BannersFactory
import com.instacart.shopper.lfw.banner.ui.BannersFactoryImpl
import com.instacart.shopper.lfw.banner.ui.DefaultBannerSpec
import com.instacart.shopper.lfw.dashboard.LfwDashboardEvent
import com.instacart.shopper.lfw.dashboard.NavigateEvent

/**
 * When mapLayerIdSelection is null, no banner is highlighted, because a banner needs a non-null
 * map layer id equal to the selection.
 */
@Composable
internal fun BannerCarousel(
    carousel: LfwBannerCarousel,
    factory: BannersFactory,
    mapLayerIdSelection: Long?,
    events: (LfwDashboardEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spec = BannerCarouselSpec(
        elements = carousel.highlightableBanners.mapTo(ArrayList()) { banner ->
            val isHighlighted = banner.mapLayerId != null
                && banner.mapLayerId == mapLayerIdSelection

            // A highlighted banner falls back to its initial content when it has no highlighted
            // content. For example, with selection 5, a banner with layer 5 and highlighted null
            // still shows its initial content, but it keeps the 2dp border and the scroll key.
            val highlighted = if (isHighlighted) {
                banner.highlighted ?: banner.initial
            } else {
                banner.initial
            }

            // A missing title becomes empty text, while a missing subtitle, border, icons or
            // deeplink stay null. Icons without a tint use the default color.
            BannerCarouselSpec.Element(
                spec = DefaultBannerSpec(
                    title = highlighted.title?.let { AttributedTextSpec(it) }.orEmpty(),
                    titleColor = highlighted.title?.color,
                    subtitle = highlighted.subtitle?.let { AttributedTextSpec(it) },
                    subtitleColor = highlighted.subtitle?.color,
                    background = highlighted.background,
                    border = highlighted.border?.let { border ->
                        DefaultBannerSpec.Border(
                            color = border,
                            width = if (isHighlighted) 2.dp else 1.dp,
                        )
                    },
                    leadingIcon = highlighted.leadingIcon?.let { leadingIcon ->
                        BannerIcon.Icon(
                            icon = leadingIcon.icon,
                            color = leadingIcon.tint ?: ColorSpec.Default,
                        )
                    },
                    trailingIcon = highlighted.trailingIcon?.let { trailingIcon ->
                        BannerIcon.Icon(
                            icon = trailingIcon.icon,
                            color = trailingIcon.tint ?: ColorSpec.Default,
                        )
                    },
                    onClick = highlighted.deeplink?.let { deeplink ->
                        { events(NavigateEvent(deeplink)) }
                    }
                ),
                scrollToKey = if (isHighlighted) banner.mapLayerId else null,
            )
        }
    )

    (factory as BannersFactoryImpl).BannerCarousel(
        spec = spec,
        modifier = modifier,
    )
}
