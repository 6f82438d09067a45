package com.instacart.shopper.batch.evaluation.common

import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSectionBannersData
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEvent
import com.instacart.shopper.batch.evaluation.batch_list_map.views.BatchListSectionBannerSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.lfw.banner.BannerCarouselElement
import com.instacart.shopper.lfw.banner.BannerIdsIcon
import com.instacart.shopper.lfw.banner.BatchListSection
import com.instacart.shopper.lfw.banner.ISBanner
import com.instacart.shopper.lfw.banner.ui.BannerCarouselSpec
import com.instacart.shopper.lfw.banner.ui.BannerIcon
import com.instacart.shopper.lfw.banner.ui.DefaultBannerSpec
import com.telvaren.coreui.extensions.toColorSpec
import com.telvaren.coreui.extensions.toIconSlot

/**
 * The design icon named by the banner icon's key; no icon, or a key with no design icon, gives the
 * default.
 */
internal fun ISBanner.ISBatchBannerIcon?.toIconOrDefault(default: Icons): Icons =
    this?.key?.let { Icons.fromName(it) } ?: default

/**
 * The section banners by section type. A banner is clickable when it carries a deeplink, which is
 * sent to the sheet as a banner action of its section's type.
 */
internal fun List<BatchListSection>.toBatchListSectionBannersData(
    events: (BatchListSheetEvent) -> Unit
): Map<String, BatchListSectionBannersData> =
    associate { section ->
        section.type to BatchListSectionBannersData(
            batchCount = section.batchCount,
            specs = section.banners.mapTo(ArrayList()) { banner ->
                BatchListSectionBannerSpec(
                    title = banner.title,
                    leadingIcon = banner.icon.toSectionBannerIcon(),
                    trailingIcon = banner.secondaryIcon?.toSectionBannerIcon(),
                    backgroundColor = banner.backgroundColor.toColorSpec() ?: ColorSpec.Default,
                    onClick = banner.onClick?.deeplink?.let { deeplink ->
                        { events(BatchListSheetEvent.BannerActionClickEvent(section.type, deeplink)) }
                    }
                )
            }
        )
    }

private fun BannerIdsIcon.toSectionBannerIcon() = BatchListSectionBannerSpec.Icon(
    icon = name.toIconSlot() ?: Icons.Information,
    tint = tint?.toColorSpec() ?: ColorSpec.Default,
)

/**
 * The banner carousel, as the dashboard draws it: the element whose map overlay is the selected
 * one (selectedOverlayId) uses its highlighted style and a thicker border, and is scrolled to.
 * An element with a deeplink sends it to the sheet as a banner action.
 */
internal fun List<BannerCarouselElement>.toBannerCarouselSpec(
    activityId: Long?,
    tapHandler: (BatchListSheetEvent) -> Unit
): BannerCarouselSpec = BannerCarouselSpec(
    elements = mapTo(ArrayList()) { element ->
        val isHighlighted = element.mapOverlayId != null && element.mapOverlayId == activityId
        val style = if (isHighlighted) {
            element.styles?.highlighted ?: element.styles?.default
        } else {
            element.styles?.default
        }
        BannerCarouselSpec.Element(
            spec = DefaultBannerSpec(
                title = element.title.toAttributedTextSpec(),
                titleColor = style?.titleColor?.toColorSpec(),
                subtitle = element.subtitle?.toAttributedTextSpec(),
                subtitleColor = style?.subtitleColor?.toColorSpec(),
                background = style?.backgroundColor?.toColorSpec(),
                border = style?.borderColor?.toColorSpec()?.let { border ->
                    DefaultBannerSpec.Border(
                        color = border,
                        width = if (isHighlighted) 2.dp else 1.dp,
                    )
                },
                leadingIcon = element.leadingIcon?.toIconSlot()?.let { icon ->
                    BannerIcon.Icon(icon, style?.leadingIconColor?.toColorSpec() ?: ColorSpec.Default)
                },
                trailingIcon = element.trailingIcon?.toIconSlot()?.let { icon ->
                    BannerIcon.Icon(icon, style?.trailingIconColor?.toColorSpec() ?: ColorSpec.Default)
                },
                onClick = element.deeplink?.let { deeplink ->
                    { tapHandler(BatchListSheetEvent.BannerActionClickEvent(null, deeplink)) }
                }
            ),
            scrollToKey = if (isHighlighted) element.mapOverlayId else null,
        )
    }
)
