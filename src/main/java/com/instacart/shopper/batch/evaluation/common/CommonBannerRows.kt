/*
 * Builds the Epoxy rows for a bottom banner by copying SheetBottomBannerData into a
 * BottomBannerSpec, wrapped in Data with the margin flag, type and callback. The factory's
 * BottomBanner composable then draws that spec with keyline padding.
 */
package com.instacart.shopper.batch.evaluation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.epoxy.EpoxyModel
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.lfw.banner.ui.BannersFactory
import com.instacart.shopper.lfw.banner.ui.BannersFactoryImpl
import com.instacart.shopper.lfw.banner.ui.BottomBannerSpec

/**
 * Returns a one-element list holding the content row. Because emitEvent defaults to a no-op,
 * clicks do nothing unless the caller passes a handler.
 */
internal fun toBottomBannerRows(
    data: SheetBottomBannerData,
    topDividerProperties: TopDividerProperties?,
    shouldAddMargin: Boolean,
    bannersFactory: BannersFactory,
    emitEvent: (BannerActionData) -> Unit = {},
): List<EpoxyModel<*>> {
    // The click handler exists only when actionUrl is non-null. It emits BannerActionData carrying
    // that URL and the banner type. The row uses a fixed Epoxy id.
    val contentRow = ComposeEpoxyModel(
        spec = Data(
            spec = BottomBannerSpec(
                title = data.title,
                subtitle = data.subtitle,
                iconUrl = data.iconUrl,
                action = data.action,
                onClick = data.actionUrl?.let { { emitEvent(BannerActionData(it, data.type)) } }
            ),
            shouldAddMargin = shouldAddMargin,
            type = data.type,
            emitEvent = emitEvent
        ),
        isMatchParent = false,
        composeFunction = { rowData ->
            var modifier = Modifier.padding(horizontal = Keyline)
            if (rowData.shouldAddMargin) {
                // The 16dp vertical padding is chained after the horizontal keyline padding, so
                // both apply when shouldAddMargin is true.
                modifier = modifier.then(Modifier.padding(vertical = 16.dp))
            }
            (bannersFactory as BannersFactoryImpl).BottomBanner(modifier = modifier, spec = rowData.spec)
        }
    ).id("bottom_banner_content_with_sections_bottom_header_banner")
    // No divider row is placed above the content row.
    return listOfNotNull<EpoxyModel<*>>(null) + listOf(contentRow)
}
