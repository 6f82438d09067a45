/*
 * Turns an LfwContent into a DefaultBannerSpec and draws it through the factory's DefaultBanner,
 * with horizontal Keyline padding. Each optional field in the content either maps to a
 * design-system value or falls back to a default. The leading icon, trailing chevron and click
 * handler are each chosen from whichever content fields are present. A click sends a
 * ClickBlockingStep that carries the action and the whole content.
 */
package com.instacart.shopper.lfw.dashboard.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.createStaticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.color.LegacyColorSpec
import com.instacart.shopper.ids.shopper.icon.IconResourceToIconSlot
import com.instacart.shopper.lfw.LfwContent
import com.instacart.shopper.lfw.banner.ui.BannerIcon
import com.instacart.shopper.lfw.banner.ui.BannersFactory
import com.instacart.shopper.lfw.banner.ui.BannersFactoryImpl
import com.instacart.shopper.lfw.banner.ui.DefaultBannerSpec
import com.instacart.shopper.lfw.dashboard.ClickBlockingStep
import com.instacart.shopper.lfw.dashboard.LfwDashboardEvent

/**
 * The factory is cast to BannersFactoryImpl, so any other BannersFactory passed in fails at
 * runtime with a ClassCastException.
 */
@Composable
internal fun DefaultBannerContent(
    content: LfwContent,
    factory: BannersFactory,
    events: (LfwDashboardEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The title, subtitle and chevron all share this one color, and it falls back to
    // ColorSpec.Default when content.textColor is null. A null background falls back to
    // SystemGrayscale00. For the leading icon, iconUrl wins over icon. A URL icon gets a tag only
    // when iconTag is set. An icon name that Icons.fromName does not recognize becomes
    // Icons.Speed. When both iconUrl and icon are null, the banner has no leading icon.
    val textColor = content.textColor?.let { ColorSpec.createStaticColor(Color(it)) } ?: ColorSpec.Default
    (factory as BannersFactoryImpl).DefaultBanner(
        modifier = modifier.padding(horizontal = Keyline),
        spec = DefaultBannerSpec(
            title = content.title.toTextSpec(),
            titleColor = textColor,
            subtitle = content.text?.toTextSpec(),
            subtitleColor = textColor,
            background = content.backgroundColor?.let { ColorSpec.createStaticColor(Color(it)) } ?: ColorSpec.SystemGrayscale00,
            leadingIcon = content.iconUrl?.let { url ->
                BannerIcon.UrlIcon(
                    url = url,
                    iconTag = content.iconTag?.let { tag ->
                        BannerIcon.UrlIcon.IconTag(
                            icon = IconResourceToIconSlot(tag.icon),
                            color = ColorSpec.Default,
                            background = LegacyColorSpec(tag.backgroundColor)
                        )
                    }
                )
            } ?: content.icon?.let { iconName ->
                BannerIcon.Icon(
                    icon = Icons.fromName(iconName) ?: Icons.Speed,
                    color = ColorSpec.createStaticColor(Color(content.iconColor))
                )
            },
            trailingIcon = content.action?.let {
                // The chevron needs only content.action to be set. onClick also needs
                // action.action, so without it the chevron shows but has no handler.
                BannerIcon.Icon(
                    icon = Icons.ChevronRight,
                    color = textColor
                )
            },
            onClick = content.action?.action?.let { action ->
                {
                    // The whole content is passed along unchanged, while BlockingSheet narrows its
                    // sheet to the clicked action. When action or action.action is null, onClick
                    // is null.
                    events(ClickBlockingStep(action, content))
                }
            }
        )
    )
}
