/*
 * Converts diagnostic tool API tabs into render-model tab titles and tab contents. The device tab
 * title is built from the device content's tiles, with a label that includes the count of Error
 * and Warning tiles when there are any. That title is always placed first, ahead of either the
 * titles mapped from the API tabs or the fixed location and account titles in defaultTabTitles.
 * toTabs maps each API tab's banner, status boxes and pills field by field into render-model
 * types, and leaves absent pieces null.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.diagnostic.tool.api.Banner
import com.instacart.shopper.diagnostic.tool.api.DiagnosticTool
import com.instacart.shopper.diagnostic.tool.impl.R
import com.instacart.shopper.ext.StringExt

/**
 * Fallback titles come in a fixed order: device, location, account. Their ids "location" and
 * "account" match the ones toTabTitles assigns.
 */
internal fun defaultTabTitles(device: RenderModel.Content.Device): List<RenderModel.TabTitle> {
    val toDeviceTabTitle = toDeviceTabTitle(device)
    return listOf(
        toDeviceTabTitle.title,
        RenderModel.TabTitle(ResourceText(R.string.dt_location_tab_label), "location"),
        RenderModel.TabTitle(ResourceText(R.string.dt_eligibility_tab_label), "account"),
    )
}

internal fun toDeviceTabTitle(device: RenderModel.Content.Device): DeviceTabTitleSpecs {
    // Counts the tiles whose type is Error or Warning and ignores Success tiles. For example,
    // tiles of type Error, Success and Warning give a count of 2.
    val tilesWithIssue = device.tiles.filter { it.type == Tile.TileType.Error || it.type == Tile.TileType.Warning }.size
    // A count above zero picks the label that takes the count as its format argument, and zero
    // picks the plain label.
    val title: TextSpec = if (tilesWithIssue > 0) {
        ResourceTextWithFormatArgs(R.string.dt_device_tab_label_with_warnings_count, listOf(tilesWithIssue))
    } else {
        ResourceText(R.string.dt_device_tab_label)
    }
    return DeviceTabTitleSpecs(
        title = RenderModel.TabTitle(title, "device"),
        warningsCount = tilesWithIssue
    )
}

internal fun List<DiagnosticTool.Tab>.toTabTitles(device: RenderModel.Content.Device): List<RenderModel.TabTitle> {
    val mapped = this.map { tab ->
        val id = when (tab.type) {
            DiagnosticTool.Tab.TabEnum.ACCOUNT -> "account"
            DiagnosticTool.Tab.TabEnum.LOCATION -> "location"
            else -> "unknown"
        }
        RenderModel.TabTitle(tab.title.toTextSpec(), id)
    }.toMutableList()
    return mapped.apply {
        // The device title is inserted at index 0. Two API tabs therefore yield three titles, with
        // the device title first.
        add(0, toDeviceTabTitle(device).title)
    }
}

internal fun List<DiagnosticTool.Tab>.toTabs(): List<RenderModel.Content.Tab> = this.map { tab ->
    val banner = tab.banner?.run {
        RenderModel.Content.Banner(
            title = this.title.toTextSpec(),
            subtitle = if (StringExt.isNotBlankNorNull(this.subtitle)) ValueText(this.subtitle!!) else null,
            type = when (this.type) {
                Banner.BannerType.Informational -> RenderModel.Content.Banner.BannerType.Informational
                Banner.BannerType.Critical -> RenderModel.Content.Banner.BannerType.Critical
            }
        )
    }

    // A null statusBoxes list stays null in tiles rather than becoming an empty list.
    val statusBoxes = tab.statusBoxes?.map { statusBox ->
        RenderModel.Content.Tab.StatusBox(
            icon = statusBox.icon,
            iconTint = statusBox.iconTint,
            title = statusBox.title,
            subtitle = statusBox.subtitle,
            backgroundColor = statusBox.backgroundColor,
            borderColor = statusBox.borderColor,
            deeplinkAction = statusBox.deeplinkAction?.let { action ->
                RenderModel.Content.Tab.StatusBox.DeeplinkAction(
                    name = action.name,
                    deepLink = action.deepLink
                )
            },
            pills = statusBox.pills.map { pill ->
                RenderModel.Content.Tab.StatusBox.Pill(
                    title = pill.title,
                    actionUrl = pill.actionUrl,
                    leadingImageUrl = pill.leadingImageUrl,
                    trailingIcon = pill.trailingIcon,
                    trailingIconTint = pill.trailingIconTint,
                    backgroundColor = pill.backgroundColor
                )
            }
        )
    }

    // When lastRefreshTime is null, lastUpdate is null too.
    RenderModel.Content.Tab(
        lastUpdate = tab.lastRefreshTime?.toTextSpec(),
        banner = banner,
        tiles = statusBoxes
    )
}
